/*
 * A plain LinearLayout subclass with no behaviour of its own; the background the layout sets is
 * drawn as usual.
 */
package com.syverio.common.widgets.superbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that layouts use as a shaped container (menus, dialog roots); it draws the
 * background the layout gives it.
 */
public class LinearLayoutShape extends LinearLayout {

    public LinearLayoutShape(Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation calls, passing the tag's attributes on to
     * LinearLayout.
     */
    public LinearLayoutShape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
