/*
 * Holds the views of a list-style item: a ConstraintLayout row inside a LinearLayout root, an
 * image icon and an icon-font icon, a title, a subtitle and a plain View named
 * messageCenterUnread. getRoot returns the outer LinearLayout, not itemLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.IconFontTextView;

public final class ConstraintItemBinding implements ViewBinding {
   public final LinearLayout root;
   public final ConstraintLayout itemLayout;
   public final AppCompatImageView iconImage;
   public final IconFontTextView iconText;
   public final TextView titleText;
   public final TextView subtitleText;
   /**
    * Typed only as View, so any view type can be bound here.
    */
   public final View messageCenterUnread;

   /**
    * The arguments are stored exactly as given. Three of them are TextView or a subtype, so their
    * order matters.
    */
   public ConstraintItemBinding(LinearLayout root, ConstraintLayout itemLayout, AppCompatImageView iconImage, IconFontTextView iconText, TextView titleText, TextView subtitleText, View messageCenterUnread) {
      this.root = root;
      this.itemLayout = itemLayout;
      this.iconImage = iconImage;
      this.iconText = iconText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.messageCenterUnread = messageCenterUnread;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
