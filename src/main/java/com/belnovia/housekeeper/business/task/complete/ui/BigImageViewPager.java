/*
 * A ViewPager with no behaviour of its own. The two constructors only delegate, so it can be
 * created in code or inflated from XML with attributes.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The big-image pager (BigImageViewActivity's layout).
 */
public class BigImageViewPager extends ViewPager {

    public BigImageViewPager(Context context) {
        super(context);
    }

    public BigImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
