/*
 * Wraps the thirdOno value that the appraisal screen posts on the "appraise_employer_success"
 * event after a successful submit.
 */
package com.belnovia.housekeeper.business.work.employer.model;

public class AppraiseEmployerSuccessBean {

    public String mThirdOno;

    public AppraiseEmployerSuccessBean(String thirdOno) {
        mThirdOno = thirdOno;
    }

    public String getThirdOno() {
        return mThirdOno;
    }

    public void setThirdOno(String thirdOno) {
        mThirdOno = thirdOno;
    }
}
