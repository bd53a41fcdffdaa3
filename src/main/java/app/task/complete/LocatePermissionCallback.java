/*
 * Turns the results of one location-permission request into a single outcome. It either starts
 * locating through CompleteServerActivity.startLocation or reports failure to the
 * LocationCallback. doneCount is never reset, so each request needs a new instance, and once the
 * count passes permissions.length nothing more fires.
 */
package app.task.complete;

import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import app.user.status.StatusCallback;
import app.task.appraise.LocationCallback;

public class LocatePermissionCallback implements StatusCallback {

    public final CompleteServerActivity activity;
    public final String[] permissions;
    public final LocationCallback callback;

    /**
     * Counts callbacks across the batch; the action fires only when the count equals
     * permissions.length, on whichever callback arrives last.
     */
    public int doneCount;

    /**
     * With an empty permissions array the count never equals zero after a callback, so neither
     * outcome runs.
     */
    public LocatePermissionCallback(CompleteServerActivity activity, String[] permissions, LocationCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
        this.doneCount = 0;
    }

    /**
     * neverAskAgain is not read; a permanent denial counts like any other result.
     */
    @Override
    public void onDenied(boolean neverAskAgain) {
        doneCount++;
        if (doneCount == permissions.length) {
            // If the last callback is onDenied, locating is skipped and failure is reported with
            // 0,0; if it is onGranted, startLocation runs.
            callback.onLocated(false, 0, 0);
        }
    }

    @Override
    public void onGranted() {
        doneCount++;
        if (doneCount == permissions.length) {
            CompleteServerActivity.startLocation(activity, callback);
        }
    }

}
