/*
 * A fastjson-mapped request form holding one task sequence number, sent under the JSON key os_seq.
 */
package com.belnovia.housekeeper.business.task.taskdetail.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述: 任务列表详情
 */
public class TaskDetailForm {

    @JSONField(name = "os_seq")
    public String osSeq;

    public String getOsSeq() {
        return osSeq;
    }
    public void setOsSeq(String osSeq) {
        this.osSeq = osSeq;
    }

}
