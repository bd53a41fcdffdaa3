/*
 * Gates the chooser built by BaseH5Activity.onShowFileChooser on its permissions: every onGranted
 * call advances a counter, and the call that brings it to the permission count launches the
 * chooser with request code 1. A denial instead answers the activity's pending multi-file callback
 * with null and clears it.
 */
package app.h5.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.user.status.StatusCallback;

/**
 * Requires all permissions
 **/
public class FileChooserPermission implements StatusCallback {

    public final BaseH5Activity activity;

    public final String[] permissions;

    public final Intent intent;

    /**
     * Counts onGranted calls; with the two permissions from onShowFileChooser, the second call
     * starts the chooser.
     */
    public int index;

    public FileChooserPermission(BaseH5Activity activity, String[] permissions, Intent intent) {
        this.activity = activity;
        this.permissions = permissions;
        this.intent = intent;
        this.index = 0;
    }

    @Override
    public void onGranted() {
        index++;
        if (index == permissions.length) {
            // All permissions satisfied
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDenied(boolean neverAskAgain) {
        ValueCallback<Uri[]> callback = activity.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
    }
}
