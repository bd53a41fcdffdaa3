/*
 * Draws a calendar month as a seven-column grid under a header row of week-day names, and turns
 * touches into calls on the owning CalendarView. Everything it shows is worked out again on each
 * call from calendarView.selected. offset, daysInMonth, firstWeek and weeks decide which cell
 * holds which day, and onMeasure, onDraw and dayAt all use that same cell arithmetic, so they must
 * stay in step. weekMode cuts the grid to the selected day's row. The height is set only in
 * onMeasure, so a new layout pass is needed after weekMode changes.
 */
package com.belnovia.housekeeper.widget.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The month grid of a CalendarView: a row of week days over the weeks of the shown month (only
 * the selected day's week in week mode); the selected day in a circle, a marked day with a dot
 * under its number. A tap selects a day, a horizontal fling shows the next or previous month.
 */
@SuppressLint("ViewConstructor")
class MonthView extends View {

    /**
     * Header labels, Sunday first, matching the DAY_OF_WEEK - 1 columns that offset uses.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final CalendarView calendarView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float density;
    /**
     * Package-private, so other classes of this package can switch it. firstWeek and weeks read it
     * on every call.
     */
    boolean weekMode;

    MonthView(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Consuming the down event lets the detector go on to report the tap or fling of
                // the same gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    calendarView.onDayClick(day);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A negative velocity is a leftward swipe, which moves forward one month; a
                    // rightward swipe moves back one.
                    calendarView.moveMonth(velocityX < 0 ? 1 : -1);
                }
                return true;
            }
        });
    }

    /**
     * Blank cells before day 1: the week day (Sunday first) of the month's first day.
     */
    private int offset() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        // The selected month is taken as 1-based, and the -1 converts it to java.util.Calendar's
        // 0-based month. clear() first zeroes the time fields. Example: a month whose 1st is a
        // Wednesday gives DAY_OF_WEEK 4, so the offset is 3.
        first.set(calendarView.selected.getYear(), calendarView.selected.getMonth() - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.selected.getYear(), calendarView.selected.getMonth() - 1, 1);
        // Returns 28 to 31 for the selected month, counting leap years.
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * The first shown week: 0, or in week mode the selected day's week.
     */
    private int firstWeek() {
        // Zero-based row of the selected day. With offset 3 and day 15, (3 + 14) / 7 = 2.
        return weekMode ? (offset() + calendarView.selected.getDay() - 1) / 7 : 0;
    }

    private int weeks() {
        // Rows needed, rounded up. Offset 3 and 31 days give (3 + 31 + 6) / 7 = 5; a month needs
        // from 4 to 6 rows.
        return weekMode ? 1 : (offset() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44dp per row. The measured height ignores the height spec and adds one row for the
        // week-day header.
        int rowHeight = (int) (44 * density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * (weeks() + 1));
    }

    private Calendar dayAt(float x, float y) {
        // The header is row -1, so a tap on it returns null.
        int row = (int) (y / (getHeight() / (float) (weeks() + 1))) - 1;
        int column = (int) (x / (getWidth() / 7f));
        // Reverses onDraw's placement. With offset 3 and firstWeek 0, row 0 column 3 gives 0 + 3 -
        // 3 + 1 = day 1. Cells before day 1 or after the last day give null. A tap at the very
        // right edge yields column 7, which the check below rejects.
        int day = (firstWeek() + row) * 7 + column - offset() + 1;
        if (row < 0 || column > 6 || day < 1 || day > daysInMonth()) {
            return null;
        }
        return Calendar.of(calendarView.selected.getYear(), calendarView.selected.getMonth(), day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) (weeks() + 1);
        // ascent is negative, so subtracting this half sum centres the glyphs on the given y
        // instead of putting the baseline there.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], (i + 0.5f) * cellWidth, cellHeight / 2 - textOffset, paint);
        }
        Calendar selected = calendarView.selected;
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset() + day - 1;
            // In week mode, rows outside the selected week come out negative or past weeks() and
            // are skipped. Days of other months are never drawn.
            int row = cell / 7 - firstWeek();
            if (row < 0 || row >= weeks()) {
                continue;
            }
            float cx = (cell % 7 + 0.5f) * cellWidth;
            // The +1.5 skips the header row and moves to the middle of the cell.
            float cy = (row + 1.5f) * cellHeight;
            Calendar calendar = Calendar.of(selected.getYear(), selected.getMonth(), day);
            if (day == selected.getDay()) {
                paint.setColor(calendarView.selectedColor);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                // White text so the number shows on the coloured circle.
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(calendarView.isInRange(calendar) ? Color.DKGRAY : Color.LTGRAY);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, paint);
            // Marks are looked up by the day's toString, so schemeDates must be keyed in that same
            // format.
            Calendar marked = calendarView.schemeDates.get(calendar.toString());
            if (marked != null && marked.hasScheme()) {
                // The dot is white on the selected circle so it stays visible.
                paint.setColor(day == selected.getDay() ? Color.WHITE : calendarView.schemeColor);
                canvas.drawCircle(cx, cy + cellHeight * 0.28f, 2.5f * density, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
