/*
 * Holds the views of a header card: an avatar as both an image view and a circular image, an
 * action layout, two text views, a divider and a header view. Unlike most bindings here, getRoot
 * returns the ConstraintLayout container rather than the field named root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.CircularImageView;

public final class HeaderCardBinding implements ViewBinding {
   public final ConstraintLayout container;
   public final AppCompatImageView avatarIcon;
   public final CircularImageView avatarImage;
   public final RelativeLayout actionLayout;
   public final View mineHeader;
   public final AppCompatTextView mineUserName;
   public final AppCompatTextView mineCode;
   public final LinearLayout root;
   public final View topDivider;

   /**
    * The argument order (container, avatarIcon, avatarImage, root, actionLayout, mineCode,
    * mineUserName, topDivider, mineHeader) differs from the field order. mineCode comes before
    * mineUserName, and both are AppCompatTextView.
    */
   public HeaderCardBinding(ConstraintLayout container, AppCompatImageView avatarIcon, CircularImageView avatarImage, LinearLayout root, RelativeLayout actionLayout, AppCompatTextView mineCode, AppCompatTextView mineUserName, View topDivider, View mineHeader) {
      this.container = container;
      this.avatarIcon = avatarIcon;
      this.avatarImage = avatarImage;
      this.root = root;
      this.actionLayout = actionLayout;
      this.mineCode = mineCode;
      this.mineUserName = mineUserName;
      this.topDivider = topDivider;
      this.mineHeader = mineHeader;
   }

   /**
    * This is the container passed first to the constructor; the LinearLayout in root is never
    * returned here.
    */
   @Override
   public View getRoot() {
      return this.container;
   }
}
