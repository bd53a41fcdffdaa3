/*
 * One calendar day plus its marks. toString gives a yyyyMMdd key, which is used both to compare
 * days and to look days up in the scheme map. getTimeInMillis turns the day into epoch
 * milliseconds.
 */
package com.belnovia.housekeeper.widget.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A day of the calendar (month 1-12) with the marks (schemes) drawn on it.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private final List<Scheme> schemes = new ArrayList<>();

    /**
     * A mark on a day; the month view draws a dot under a day that has one.
     */
    public static class Scheme implements Serializable {
    }

    /**
     * Package-level factory that stores the values as given, without checking that the day exists
     * in that month.
     */
    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /**
     * True once any Scheme has been added; this class offers no way to remove one.
     */
    boolean hasScheme() {
        return !schemes.isEmpty();
    }

    /**
     * The start of this day in the local time zone.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight. The month is passed as month
        // - 1 because java.util.Calendar counts months from 0.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * yyyyMMdd: the key of the scheme map.
     */
    @Override
    public String toString() {
        // Month and day are padded to two digits: year 5, month 3, day 7 gives "50307". With a
        // four-digit year the text always has eight digits.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    int compareDay(Calendar other) {
        // Parses both keys as ints. An eight-digit yyyyMMdd value stays far below
        // Integer.MAX_VALUE, and numeric order equals day order when both years have four digits.
        return Integer.compare(Integer.parseInt(toString()), Integer.parseInt(other.toString()));
    }
}
