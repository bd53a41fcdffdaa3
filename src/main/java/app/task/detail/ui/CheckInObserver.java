/*
 * Reacts to each new check-in result by hiding the loading indicator, showing a success message
 * and reloading the task detail.
 */
package app.task.detail.ui;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.task.taskdetail.model.TaskCheckInResultBean;
import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

public class CheckInObserver implements Observer {

    public final TaskDetailActivity activity;

    public CheckInObserver(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TaskCheckInResultBean bean = (TaskCheckInResultBean) o;
        activity.hideCommonLoading();
        activity.showMessage("签到成功");
        // refreshDetail is static and takes the activity, so the detail request runs again after
        // every check-in result this observer receives.
        TaskDetailActivity.refreshDetail(activity);
    }
}
