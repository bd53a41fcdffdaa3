/*
 * Holds a LinearLayoutShape root with two TextViews. getRoot exposes that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.superbutton.LinearLayoutShape;

public final class ShapeTextBinding implements ViewBinding {
   public final TextView primaryText;
   public final LinearLayoutShape root;
   public final TextView secondaryText;

   /**
    * The two TextViews share a type, so swapping them binds the wrong text.
    */
   public ShapeTextBinding(LinearLayoutShape root, TextView primaryText, TextView secondaryText) {
      this.root = root;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
