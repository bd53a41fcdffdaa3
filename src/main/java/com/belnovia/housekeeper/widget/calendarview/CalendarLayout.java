/*
 * Vertical container that pushes its expand flag to each direct CalendarView child, as month mode
 * for true and week mode for false. expand and shrink are the public entry points.
 */
package com.belnovia.housekeeper.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the CalendarView and the content below it; expanded it shows the whole month, shrunk only
 * the week of the selected day.
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Starts true, but the children change only when expand or shrink is called.
     */
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        setExpand(true);
    }

    public void shrink() {
        setExpand(false);
    }

    private void setExpand(boolean expand) {
        this.expand = expand;
        // Only direct children are checked, so a CalendarView nested deeper is not switched.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setMonthMode(expand);
            }
        }
    }
}
