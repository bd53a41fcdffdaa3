/*
 * A fastjson-mapped result holding only a third_ono value, the same key that TaskCheckInForm
 * sends.
 */
package com.belnovia.housekeeper.business.task.taskdetail.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskCheckInResultBean {

    @JSONField(name = "third_ono")
    public String thirdOno;

    public String getThirdOno() {
        return thirdOno;
    }

    public void setThirdOno(String thirdOno) {
        this.thirdOno = thirdOno;
    }
}
