/*
 * Adapts the location library's callback to the app's LocationCallback, turning a success bean
 * into longitude and latitude and a failure into a false flag.
 */
package app.task.complete;

import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;
import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import app.location.callback.LocationCallback;

public class LocationListenerAdapter implements LocationCallback {

    public final CompleteServerActivity activity;
    public final app.task.appraise.LocationCallback callback;

    public LocationListenerAdapter(CompleteServerActivity activity, app.task.appraise.LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLocationSuccess(LocationSuccessBean locationSuccessBean) {
        // A null success bean reports nothing, so the callback gets neither a success nor a
        // failure.
        if (locationSuccessBean != null) {
            callback.onLocated(true, locationSuccessBean.getLocationLongitude(),
                    locationSuccessBean.getLocationLatitude());
        }
    }

    @Override
    public void onLocationFailed(LocationFailedBean locationFailedBean) {
        // Failure passes 0 for both coordinates; only the flag tells it apart from a real fix.
        callback.onLocated(false, 0, 0);
    }

    @Override
    public void complete() {
        // ignored
    }

}
