/*
 * Binds a LinearLayout that holds a SmartRefreshLayout and a RecyclerView, either from views
 * passed in or by inflating the activity_user_appraise layout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnovia.housekeeper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
   public final LinearLayout root;
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding(LinearLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   /**
    * Inflates without a parent, so the root's layout params come only from the layout file. The
    * root must be a LinearLayout or the cast throws. findViewById returns null for a missing id,
    * and that null is stored in the field.
    */
   public static RefreshListBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_user_appraise, null, false);
      return new RefreshListBinding((LinearLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.refresh_layout));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
