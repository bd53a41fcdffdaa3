/*
 * A plain RelativeLayout subclass with no behaviour of its own; the background the layout sets is
 * drawn as usual.
 */
package com.syverio.common.widgets.superbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that layouts use as a shaped container (date pickers); it draws the background
 * the layout gives it.
 */
public class RelativeLayoutShape extends RelativeLayout {

    public RelativeLayoutShape(Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation calls, passing the tag's attributes on to
     * RelativeLayout.
     */
    public RelativeLayoutShape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
