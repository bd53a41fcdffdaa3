/*
 * Subscribes to report requests and drops both outcomes.
 */
package app.upgrade.impl;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

public class EmptyBaseObserver extends GeneralObserverSubscriber<BaseBean> {

    /**
     * The host argument is not stored, and nothing is done on success or failure.
     */
    public EmptyBaseObserver(UpgradeDownloadHost host) {
    }

    @Override
    public void handleServerSuccess(BaseBean data) {

    }

    @Override
    public void handleServerFailure(Throwable e, int errorCode, String msg) {

    }
}
