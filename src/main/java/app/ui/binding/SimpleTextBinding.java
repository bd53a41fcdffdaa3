/*
 * Holds a LinearLayout root and a single TextView. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView textView;

   public SimpleTextBinding(LinearLayout root, TextView textView) {
      this.root = root;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
