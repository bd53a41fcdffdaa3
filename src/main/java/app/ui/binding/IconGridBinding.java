/*
 * Holds three cells, each a RelativeLayout with an ImageView, inside a LinearLayout root. This
 * lets callers set icons or click handlers on each cell directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class IconGridBinding implements ViewBinding {
   public final RelativeLayout firstCell;
   public final ImageView firstIcon;
   public final RelativeLayout secondCell;
   public final ImageView secondIcon;
   public final ImageView thirdIcon;
   public final RelativeLayout thirdCell;
   public final LinearLayout root;

   /**
    * The order is root, first and second cell, the three icons, and the third cell last. This
    * breaks the pattern, so a caller following the pattern would swap types and fail to compile.
    */
   public IconGridBinding(LinearLayout root, RelativeLayout firstCell, RelativeLayout secondCell, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout thirdCell) {
      this.root = root;
      this.firstCell = firstCell;
      this.secondCell = secondCell;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.thirdIcon = thirdIcon;
      this.thirdCell = thirdCell;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
