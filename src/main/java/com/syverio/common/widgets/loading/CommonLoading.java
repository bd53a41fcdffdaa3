/*
 * Builds a mask that covers the whole area, with a progress spinner in the centre, all set up in
 * the constructor.
 */
package com.syverio.common.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belnovia.housekeeper.R;

/**
 * 通用 loading 浮层：半透明遮罩中间一个转圈，显示时挡住下面的点击
 */
public class CommonLoading extends FrameLayout {

    public CommonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.common_loading_mask);
        // A clickable mask consumes touches, so the views beneath it get none while it is visible.
        setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        // Gives screen readers the loading text, since the spinner shows none.
        progressBar.setContentDescription(context.getString(R.string.common_loading_text));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
