package app.task.complete;

import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import app.user.status.StatusCallback;

public class UploadCounterCallback implements StatusCallback {

    public final CompleteServerActivity activity;
    public final int[] counter;
    public final String[] paths;

    public UploadCounterCallback(CompleteServerActivity activity, int[] counter, String[] paths) {
        this.activity = activity;
        this.counter = counter;
        this.paths = paths;
    }

    @Override
    public void onDenied(boolean online) {
        // ignored
    }

    @Override
    public void onGranted() {
        // counter is a shared one-element array, so all callbacks in a batch count together; the
        // picker opens when the count reaches paths.length.
        counter[0]++;
        if (counter[0] == paths.length) {
            CompleteServerActivity.launchImagePicker(activity);
        }
    }

}
