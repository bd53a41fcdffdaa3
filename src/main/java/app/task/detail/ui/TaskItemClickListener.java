/*
 * Opens the large image viewer when an item in an image list is tapped.
 */
package app.task.detail.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

public class TaskItemClickListener implements OnItemClickListener {

    public final TaskDetailActivity activity;

    public TaskItemClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The unchecked cast treats the adapter's data as a list of Strings; the whole list goes
        // with the tapped position, so the viewer can start at that image.
        TaskDetailActivity.openBigImage(activity, (java.util.List<String>) adapter.getData(), position);
    }
}
