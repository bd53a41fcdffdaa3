/*
 * Adapts the location library's callback to the app's onLocated callback. A fix reports true with
 * longitude and latitude; a failure reports false with zero coordinates. LocationCheckCallback
 * registers it through AppUtils.setLocationListener once its permission replies are in.
 */
package app.task.detail.ui;

import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;
import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

import app.location.callback.LocationCallback;

public class TaskLocationListener implements LocationCallback {

    public final TaskDetailActivity activity;

    public final app.task.appraise.LocationCallback callback;

    public TaskLocationListener(TaskDetailActivity activity, app.task.appraise.LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLocationSuccess(LocationSuccessBean locationSuccessBean) {
        // A success with a null bean reports nothing, so in that case the caller gets no onLocated
        // call at all.
        if (locationSuccessBean != null) {
            // Longitude comes before latitude in this call.
            callback.onLocated(true, locationSuccessBean.getLocationLongitude(), locationSuccessBean.getLocationLatitude());
        }
    }

    @Override
    public void onLocationFailed(LocationFailedBean locationFailedBean) {
        // Callers must check the flag first, because 0, 0 is passed whenever locating fails.
        callback.onLocated(false, 0, 0);
    }

    @Override
    public void complete() {

    }
}
