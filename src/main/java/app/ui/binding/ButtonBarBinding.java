/*
 * Holds direct references to a layout with four SuperButton buttons, a SmartRefreshLayout and a
 * RecyclerView, so callers reach them without findViewById lookups. The constructor only stores
 * the views it is given, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.superbutton.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ButtonBarBinding implements ViewBinding {
   public final SuperButton primaryButton;
   public final SuperButton quaternaryButton;
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;
   public final LinearLayout root;
   public final SuperButton secondaryButton;
   public final SuperButton tertiaryButton;

   /**
    * The parameter order differs from the field order: root, primaryButton, refreshLayout,
    * recyclerView, then the secondary, tertiary and quaternary buttons. Four parameters share the
    * SuperButton type, so a swapped argument still compiles.
    */
   public ButtonBarBinding(LinearLayout root, SuperButton primaryButton, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, SuperButton secondaryButton, SuperButton tertiaryButton, SuperButton quaternaryButton) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.quaternaryButton = quaternaryButton;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
