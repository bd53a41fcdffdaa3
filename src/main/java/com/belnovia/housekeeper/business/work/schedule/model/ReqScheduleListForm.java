/*
 * Request body with setters only. Each setter stores one value, which fastjson sends under its
 * snake_case key. Unset ints and longs go out as 0. Unset Strings stay null, and fastjson by
 * default leaves null fields out of the JSON.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request of the task list, paged, with its tab and filter choices.
 */
public class ReqScheduleListForm {
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    @JSONField(name = "task_type")
    public int taskType;
    @JSONField(name = "date_type")
    public int dateType;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "category_id")
    public String categoryId;
    /**
     * empCommentTime and the start and end bounds are set independently; nothing here ties them
     * together.
     */
    @JSONField(name = "emp_comment_time")
    public int empCommentTime;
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

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEmpCommentTime(int empCommentTime) {
        this.empCommentTime = empCommentTime;
    }

    public void setEmpCommentTimeStart(long empCommentTimeStart) {
        this.empCommentTimeStart = empCommentTimeStart;
    }

    public void setEmpCommentTimeEnd(long empCommentTimeEnd) {
        this.empCommentTimeEnd = empCommentTimeEnd;
    }
}
