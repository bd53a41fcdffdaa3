package com.belnovia.housekeeper.business.task.taskdetail.model;

import e.a.b.h.b_2;

/**
 * Holds only the third_ono value, matching thirdOno in TaskCheckInForm.
 */
public class TaskCheckInResultBean {

    @b_2(name = "third_ono")
    public String thirdOno;

    public String getThirdOno() {
        return thirdOno;
    }

    public void setThirdOno(String thirdOno) {
        this.thirdOno = thirdOno;
    }
}
