/*
 * Single-field request body. date is sent under the date key and stays 0 until setDate is called.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request of the calendar's red dots: a moment (seconds) in the month asked for.
 */
public class ReqRedNodeListForm {
    @JSONField(name = "date")
    public long date;

    public void setDate(long date) {
        this.date = date;
    }
}
