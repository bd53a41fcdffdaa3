/*
 * Holds a RelativeLayout root with a RecyclerView, a TextView for an empty state and a divider
 * view. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerEmptyBinding implements ViewBinding {
   public final RelativeLayout root;
   public final RecyclerView recyclerView;
   public final TextView emptyText;
   public final View divider;

   /**
    * The constructor only stores the four views; it does not toggle the empty text or list
    * visibility.
    */
   public RecyclerEmptyBinding(RelativeLayout root, RecyclerView recyclerView, TextView emptyText, View divider) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
      this.divider = divider;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
