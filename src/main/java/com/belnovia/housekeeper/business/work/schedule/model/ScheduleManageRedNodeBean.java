/*
 * Red-dot response. fastjson fills list from the list key with Long values, and getList returns
 * that list itself, which is null if the key is absent.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The days (seconds) of the month asked for that have work.
 */
public class ScheduleManageRedNodeBean {
    @JSONField(name = "list")
    public List<Long> list;

    public List<Long> getList() {
        return list;
    }
}
