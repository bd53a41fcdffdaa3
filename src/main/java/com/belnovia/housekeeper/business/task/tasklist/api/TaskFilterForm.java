/*
 * A fastjson-mapped task list filter with one int field, isHistoryDat, carried under the JSON key
 * is_history_data; it defaults to 0.
 */
package com.belnovia.housekeeper.business.task.tasklist.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述: 任务列表 filter 对象
 */
public class TaskFilterForm {

    @JSONField(name = "is_history_data")
    public int isHistoryDat;

    public int getIsHistoryDat() {
        return isHistoryDat;
    }
    public void setIsHistoryDat(int isHistoryDat) {
        this.isHistoryDat = isHistoryDat;
    }

}
