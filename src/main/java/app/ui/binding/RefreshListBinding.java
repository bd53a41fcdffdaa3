package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
   public final LinearLayout root;
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding(LinearLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
