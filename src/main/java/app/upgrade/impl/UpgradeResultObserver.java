/*
 * Passes an update-check result to UpgradeHttpManager's ResultCallback. A server success is turned
 * back into a JSON string with FileUtils.toJson, and a failure passes on only its message.
 */
package app.upgrade.impl;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.upgrade.model.UpgradeResultBean;

import common.util.FileUtils;
import upgrade.lib.UpgradeHttpManager;

public class UpgradeResultObserver extends GeneralObserverSubscriber<UpgradeResultBean> {
    public final UpgradeHttpManager.ResultCallback callback;

    /**
     * The host argument is not kept; only the callback is stored.
     */
    public UpgradeResultObserver(UpgradeDownloadHost host, UpgradeHttpManager.ResultCallback callback) {
        this.callback = callback;
    }

    public void handleServerSuccess(UpgradeResultBean data) {
        // The callback receives a JSON string, not the UpgradeResultBean.
        callback.onSuccess(FileUtils.toJson(data));
    }

    public void handleServerFailure(Throwable e, int errorCode, String msg) {
        callback.onFailure(msg);
    }
}
