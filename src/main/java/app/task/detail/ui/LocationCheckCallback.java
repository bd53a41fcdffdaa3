package app.task.detail.ui;

import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

import app.task.appraise.LocationCallback;
import app.user.status.StatusCallback;
import app.util.AppUtils;

/**
 * Counts one status reply per permission and acts only when the last one arrives.
 */
public class LocationCheckCallback implements StatusCallback {

    public final TaskDetailActivity activity;

    public final String[] permissions;

    public final LocationCallback callback;

    public int completedCount;

    public LocationCheckCallback(TaskDetailActivity activity, String[] permissions, LocationCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
        this.completedCount = 0;
    }

    @Override
    public void onDenied(boolean neverAskAgain) {
        // Both callbacks share this count. The last reply decides the branch, so one onDenied
        // reply reports no location. An empty array never fires, because the count is at least 1.
        ++completedCount;
        // 所有权限都回调后再继续
        if (completedCount == permissions.length) {
            activity.shouldFetchOnResume = true;
            callback.onLocated(false, 0, 0);
        }
    }

    @Override
    public void onGranted() {
        ++completedCount;
        if (completedCount == permissions.length) {
            activity.shouldFetchOnResume = true;
            TaskDetailActivity target = activity;
            LocationCallback callback = this.callback;
            // Loading stays up until the location listener calls back.
            target.showCommonLoading();
            AppUtils.setLocationListener(new TaskLocationListener(target, callback));
        }
    }
}
