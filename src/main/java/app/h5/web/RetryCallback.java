/*
 * Retry listener for the no-network page that calls BaseActivity.refreshFragment on the activity
 * it was built with.
 */
package app.h5.web;

import com.syverio.common.base.ui.BaseActivity;

import app.h5.nonetwork.NoNetworkFragment;

public class RetryCallback implements NoNetworkFragment.RetryListener {

    public final BaseActivity activity;

    @Override
    public void onRetry() {
        BaseActivity.refreshFragment(activity);
    }

    public RetryCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
