package com.belnovia.housekeeper.business.task.taskdetail.api;

import e.a.b.h.b_2;

/**
 * 描述: 任务列表详情
 */
public class TaskDetailForm {

    /**
     * Holds the task number, the same key that TaskDetailBean keeps in osSeq.
     */
    @b_2(name = "os_seq")
    public String osSeq;

    public String getOsSeq() {
        return osSeq;
    }
    public void setOsSeq(String osSeq) {
        this.osSeq = osSeq;
    }

}
