/*
 * Shows a centred retry text over the error area. Its click is handled by a RetryClickListener
 * given this view.
 */
package com.syverio.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.belnovia.housekeeper.R;

import app.ui.widget.RetryClickListener;

/**
 * 业务错误页：点击后交给 retryListener 重试
 */
public class BusinessErrorView extends TextView {

    /**
     * Public and set by the owner; it is null until then.
     */
    public OnRetryListener retryListener;

    public BusinessErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.common_retry);
        setOnClickListener(new RetryClickListener(this));
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
