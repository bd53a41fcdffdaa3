/*
 * Request body for loading appraisal data, serialized by fastjson as "out_no" and
 * "comment_out_type"; the appraisal screen fills it with thirdOno and type 3.
 */
package com.belnovia.housekeeper.business.work.employer.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqAppraiseEmployerForm {

    @JSONField(name = "out_no")
    public String outOno;

    @JSONField(name = "comment_out_type")
    public int commentOutType;

    public int getCommentOutType() {
        return commentOutType;
    }

    public String getOutOno() {
        return outOno;
    }

    public void setCommentOutType(int commentOutType) {
        this.commentOutType = commentOutType;
    }

    public void setOutOno(String outOno) {
        this.outOno = outOno;
    }
}
