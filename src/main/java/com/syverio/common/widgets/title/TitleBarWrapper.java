/*
 * An empty FrameLayout subclass that marks the spot in a layout where the title bar view goes.
 */
package com.syverio.common.widgets.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 标题栏容器：BaseActivity 把 TitleBarFactory 创建的标题栏放进来
 */
public class TitleBarWrapper extends FrameLayout {

    public TitleBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
