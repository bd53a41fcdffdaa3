/*
 * A month calendar built around one MonthView child, which receives this view. The state lives
 * here: the selected day, the inclusive range minDate to maxDate, and the map of marked days.
 * Every change ends in invalidate or requestLayout on the MonthView. Clicks arrive through
 * onDayClick and code moves through scrollToCalendar and moveMonth. All of them pass through
 * select, which fires the select and month-change listeners.
 */
package com.belnovia.housekeeper.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belnovia.housekeeper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: selecting a day, marking days (schemes), moving between months within a range.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    final int selectedColor;
    final int schemeColor;
    /**
     * Default range used when setRange is never called; both ends count as in range.
     */
    Calendar minDate = Calendar.of(1971, 1, 1);
    Calendar maxDate = Calendar.of(2099, 12, 31);
    Calendar selected;
    Map<String, Calendar> schemeDates = new HashMap<>();
    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // Falls back to blue and red when the layout sets no color. recycle returns the TypedArray
        // once both colors are read.
        selectedColor = array.getColor(R.styleable.CalendarView_calendar_selected_color, Color.BLUE);
        schemeColor = array.getColor(R.styleable.CalendarView_calendar_scheme_color, Color.RED);
        array.recycle();
        // selected is set before the MonthView is built, so it is non-null when MonthView receives
        // this view.
        selected = today();
        monthView = new MonthView(context, this);
        addView(monthView);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // MONTH is 0-based in java.util.Calendar, hence the + 1 to match this package's months
        // 1-12.
        return Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Replaces both range ends and redraws. The current selection is kept even if it now falls
     * outside the range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = Calendar.of(minYear, minMonth, minDay);
        maxDate = Calendar.of(maxYear, maxMonth, maxDay);
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Selects the day and shows its month; a day outside the range is ignored. Moves at once, smooth
     * scrolling or not.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar calendar = Calendar.of(year, month, day);
        // isClick false tells the listener that this selection came from code, not a tap.
        if (isInRange(calendar)) {
            select(calendar, false);
        }
    }

    public void clearSchemeDate() {
        // Clears the current map in place. After setSchemeDate, that is the map the caller passed.
        schemeDates.clear();
        monthView.invalidate();
    }

    /**
     * The marked days, keyed by Calendar.toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map is kept by reference, so later changes the caller makes to it show on the next
        // redraw.
        this.schemeDates = schemeDates;
        monthView.invalidate();
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareDay(minDate) >= 0 && calendar.compareDay(maxDate) <= 0;
    }

    void onDayClick(Calendar calendar) {
        // An out-of-range click only notifies onCalendarOutOfRange; the selection and the shown
        // month stay unchanged.
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    /**
     * Shows the month before (-1) or after (+1) and selects its first day, if that is in range.
     */
    void moveMonth(int offset) {
        // Months are counted from year 0. For year 10, month 1 and offset -1, index is 119, so the
        // year is 119/12 = 9 and the month is 119%12+1 = 12.
        int index = selected.getYear() * 12 + selected.getMonth() - 1 + offset;
        Calendar first = Calendar.of(index / 12, index % 12 + 1, 1);
        if (isInRange(first)) {
            select(first, false);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        // Worked out before selected is replaced, since the old year and month are lost
        // afterwards.
        boolean monthChanged = calendar.getYear() != selected.getYear() || calendar.getMonth() != selected.getMonth();
        selected = calendar;
        monthView.requestLayout();
        monthView.invalidate();
        // The select listener fires on every selection, even of the same day. The month listener
        // fires only when the year or month differs.
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
        }
    }

    void setMonthMode(boolean monthMode) {
        // weekMode is the inverse of monthMode, and requestLayout lets the MonthView re-measure
        // for the new mode.
        monthView.weekMode = !monthMode;
        monthView.requestLayout();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(monthMode);
        }
    }
}
