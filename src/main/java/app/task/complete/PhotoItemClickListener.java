/*
 * Handles taps on child views of the photo grid in CompleteServerActivity, reading and changing
 * the activity's photoItems, pendingPictures and imageUris directly. The delete button removes a
 * photo from the grid and from the pending uploads and keeps an add tile present; tapping a photo
 * opens the full-screen viewer over all real photos; the add tile starts the camera permission
 * check.
 */
package app.task.complete;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewActivity;
import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;
import com.belnovia.housekeeper.business.work.employer.model.PhotoSelectedListItemBean;

import app.ui.binding.EditListBinding;

public class PhotoItemClickListener implements OnItemChildClickListener {

    public final CompleteServerActivity activity;

    public PhotoItemClickListener(CompleteServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_delete) {
            // remove returns the deleted item, whose image path is matched against each pending
            // picture's image URL; only the first match is removed.
            PhotoSelectedListItemBean deleted = activity.photoItems.remove(position);
            // The deleted photo leaves the upload list too, so it is not uploaded on submit.
            for (int i = 0; i < activity.pendingPictures.size(); i++) {
                if (activity.pendingPictures.get(i).getImageUrl().equals(deleted.getImagePath())) {
                    activity.pendingPictures.remove(i);
                    break;
                }
            }
            // The grid must still offer an add tile after a delete; if none is left, for example
            // when the list held only photos, one is appended at the end.
            boolean hasAddItem = false;
            for (PhotoSelectedListItemBean image : activity.photoItems) {
                if (image.isAdd()) {
                    hasAddItem = true;
                    break;
                }
            }
            if (!hasAddItem) { // 没有添加图片的数据，添加一条
                PhotoSelectedListItemBean imageOne = new PhotoSelectedListItemBean();
                imageOne.setAdd(true);
                activity.photoItems.add(activity.photoItems.size(), imageOne);
            }
            activity.photoAdapter.notifyDataSetChanged();
        } else if (viewId == R.id.iv_image) {
            // imageUris is rebuilt on each tap with add tiles skipped, so the viewer gets only
            // real photos; position is passed unchanged as the start page.
            activity.imageUris.clear();
            for (PhotoSelectedListItemBean photoSelectedListItemBean : activity.photoItems) {
                if (photoSelectedListItemBean.isAdd()) {
                    continue;
                }
                activity.imageUris.add(photoSelectedListItemBean.getImagePath());
            }
            try {
                // From Lollipop the viewer opens with a shared-element transition from the tapped
                // cell under the name "GoodsDetailActivity" and request code 0x00ff; older
                // versions use the "/view/bigImage" route without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(activity, BigImageViewActivity.class);
                    intent.putParcelableArrayListExtra("big_image_view_url_list", activity.imageUris);
                    intent.putExtra("big_image_view_current_position", position);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                            activity, ((EditListBinding) activity.binding).recyclerView.getLayoutManager().findViewByPosition(position), "GoodsDetailActivity");
                    activity.startActivityForResult(intent, 0x00ff, options.toBundle());
                } else {
                    ARouter.getInstance().build("/view/bigImage")
                            .withParcelableArrayList("big_image_view_url_list", activity.imageUris)
                            .withInt("big_image_view_current_position", position)
                            .navigation();
                }
            } catch (Exception e) {
                // Any exception while building the transition falls back to the plain route with
                // the same list and position.
                ARouter.getInstance().build("/view/bigImage")
                        .withParcelableArrayList("big_image_view_url_list", activity.imageUris)
                        .withInt("big_image_view_current_position", position)
                        .navigation();
            }
        } else if (viewId == R.id.rl_add) {
            CompleteServerActivity.checkCameraPermission(activity);
        }
    }

}
