/*
 * Plain holder with no JSON annotations: year, mouth and day as ints, plus a selected flag. day
 * has a setter but no getter, so reading it means using the public field.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

/**
 * A month of the month strip above the calendar.
 */
public class ScheduleManageYearBean {
    public int year;
    public int mouth;
    public int day;
    public boolean selected;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
