/*
 * Request form for one page of the user's appraisals. fastjson maps its fields to the keys
 * comment_list_scene, page and page_size, and the activity sets all three before each fetch.
 */
package com.belnovia.housekeeper.business.work.appraise.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqUserAppraiseForm {
    /**
     * The activity sets this once, when it first creates the form, and never changes it
     * afterwards.
     */
    @JSONField(name = "comment_list_scene")
    public int commentListScene;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getCommentListScene() {
        return commentListScene;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCommentListScene(int commentListScene) {
        this.commentListScene = commentListScene;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
