/*
 * Holds one page of the appraisal list as fastjson parses it from snake_case keys. Each ListBean
 * entry carries an appraisal's text fields and a nested list of StartBean ratings. The activity
 * reads page to decide whether a response replaces or extends its list. The adapter reads the
 * entry fields to fill each row and turns the ratings into a name list for the nested rating list.
 */
package com.belnovia.housekeeper.business.work.appraise.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserAppraiseListBean {
    /**
     * One appraisal row. The adapter shows the nickname, time, content and order number, loads img
     * as the avatar, and passes outNo as the task id when the row's link is tapped.
     */
    public static class ListBean {
        /**
         * 评价时间
         */
        @JSONField(name = "comment_time")
        public String commentTime;
        /**
         * 昵称
         */
        @JSONField(name = "nickname")
        public String nickname;
        /**
         * 评价内容
         */
        @JSONField(name = "comment_content")
        public String commentContent;
        /**
         * 订单编号
         */
        @JSONField(name = "out_no")
        public String outNo;
        /**
         * 订单回复内容
         */
        @JSONField(name = "order_reply_content")
        public String orderReplyContent;
        /**
         * 评价详情列表
         */
        @JSONField(name = "star_list")
        public List<StartBean> starList;
        /**
         * Avatar picture URL. When it is null or empty, the adapter loads the default avatar
         * instead.
         */
        @JSONField(name = "img")
        public String img;

        /**
         * One rating item of an appraisal. The adapter hands the whole list to the rating list
         * adapter and copies only starName into a separate name list.
         */
        public static class StartBean {
            /**
             * 评分标准编码
             */
            @JSONField(name = "star_code")
            public String starCode;
            /**
             * 评分标准名称
             */
            @JSONField(name = "star_name")
            public String starName;
            /**
             * 评分级别
             */
            @JSONField(name = "star_level")
            public int starLevel;
            /**
             * 评分描述
             */
            @JSONField(name = "star_desc")
            public String starDesc;
            /**
             * 评分标准key
             */
            @JSONField(name = "key")
            public String key;

            public String getKey() {
                return key;
            }

            public String getStarCode() {
                return starCode;
            }

            public String getStarDesc() {
                return starDesc;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public String getStarName() {
                return starName;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setStarCode(String starCode) {
                this.starCode = starCode;
            }

            public void setStarDesc(String starDesc) {
                this.starDesc = starDesc;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public void setStarName(String starName) {
                this.starName = starName;
            }

            @Override
            public String toString() {
                // Concatenation prints a null field as the text null, so this never throws on
                // missing values.
                return "StartBean{" +
                        "starCode='" + starCode + '\'' +
                        ", starName='" + starName + '\'' +
                        ", starLevel=" + starLevel +
                        ", starDesc='" + starDesc + '\'' +
                        ", key='" + key + '\'' +
                        '}';
            }
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrderReplyContent() {
            return orderReplyContent;
        }

        public String getOutNo() {
            return outNo;
        }

        /**
         * Stays null when the response has no star_list key, so the adapter checks for both null
         * and empty before using it.
         */
        public List<StartBean> getStarList() {
            return starList;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderReplyContent(String orderReplyContent) {
            this.orderReplyContent = orderReplyContent;
        }

        public void setOutNo(String outNo) {
            this.outNo = outNo;
        }

        public void setStarList(List<StartBean> starList) {
            this.starList = starList;
        }
    }
    /**
     * Entries for this page, or null when the key is absent. The activity treats a null list on
     * page 1 as empty and on a later page as nothing to append.
     */
    @JSONField(name = "list")
    public List<ListBean> list;
    /**
     * 当前页
     */
    @JSONField(name = "page")
    public int page;
    /**
     * 每页分页大小
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 记录总数
     */
    @JSONField(name = "total")
    public int total;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The activity branches on this server-reported value, not on its own counter: a response with
     * page 1 replaces the shown list, and any other page appends to it.
     */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
