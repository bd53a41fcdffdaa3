/*
 * Request body for one day's schedule. page and page_size select the page, and the two bounds are
 * sent under emp_comment_time_start and emp_comment_time_end. Only setters exist, and any field
 * left unset goes out as 0.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request of one day's schedule (seconds of the day's bounds), paged.
 */
public class ReqScheduleOrderForm {
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    @JSONField(name = "emp_comment_time_start")
    public long empCommentTimeStart;
    @JSONField(name = "emp_comment_time_end")
    public long empCommentTimeEnd;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setEmpCommentTimeStart(long empCommentTimeStart) {
        this.empCommentTimeStart = empCommentTimeStart;
    }

    public void setEmpCommentTimeEnd(long empCommentTimeEnd) {
        this.empCommentTimeEnd = empCommentTimeEnd;
    }
}
