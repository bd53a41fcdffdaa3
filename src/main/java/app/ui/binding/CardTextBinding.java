/*
 * Holds a LinearLayout root and three TextViews so callers can set their text directly. getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
   public final TextView primaryText;
   public final LinearLayout root;
   public final TextView secondaryText;
   public final TextView tertiaryText;

   /**
    * The constructor only stores the views; passing them in a different order binds the wrong
    * TextView.
    */
   public CardTextBinding(LinearLayout root, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
      this.root = root;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
