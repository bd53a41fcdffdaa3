/*
 * Runs a download callback's onStart when posted to a Handler.
 */
package app.upgrade.impl;

import upgrade.lib.UpgradeHttpManager;

public final class DownloadRunnable implements Runnable {
    public final UpgradeHttpManager.DownloadCallback callback;

    public DownloadRunnable(UpgradeHttpManager.DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The thread that runs this is the one that owns the Handler it was posted to.
        callback.onStart();
    }
}
