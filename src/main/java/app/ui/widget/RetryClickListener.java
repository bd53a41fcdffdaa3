/*
 * Forwards a click to the retry listener held by a BusinessErrorView and does nothing when none is
 * set. The listener is read at click time, so one set later still takes effect.
 */
package app.ui.widget;

import android.view.View;

import com.syverio.common.widgets.BusinessErrorView;

public class RetryClickListener implements View.OnClickListener {

    public final BusinessErrorView errorView;

    public RetryClickListener(BusinessErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        BusinessErrorView.OnRetryListener retryListener = errorView.retryListener;
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

}
