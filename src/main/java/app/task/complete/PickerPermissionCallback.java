/*
 * Opens the image picker once every permission in a batch has been granted. The caller owns
 * counter and passes the same array to each callback of the batch.
 */
package app.task.complete;

import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import app.user.status.StatusCallback;

public class PickerPermissionCallback implements StatusCallback {

    public final CompleteServerActivity activity;
    /**
     * Must start at 0 for each batch; this class only increments it.
     */
    public final int[] counter;
    public final String[] permissions;

    public PickerPermissionCallback(CompleteServerActivity activity, int[] counter, String[] permissions) {
        this.activity = activity;
        this.counter = counter;
        this.permissions = permissions;
    }

    /**
     * A denial is not counted, so a batch with any denial never reaches permissions.length and the
     * picker does not open.
     */
    @Override
    public void onDenied(boolean neverAskAgain) {
        // ignored
    }

    @Override
    public void onGranted() {
        // counter is a shared one-element array, so all callbacks in a batch count together; the
        // picker opens when the count reaches permissions.length.
        counter[0]++;
        if (counter[0] == permissions.length) {
            CompleteServerActivity.launchImagePicker(activity);
        }
    }

}
