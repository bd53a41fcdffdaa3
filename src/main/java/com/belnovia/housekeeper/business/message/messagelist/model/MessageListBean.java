/*
 * One page of messages as fastjson parses it. list, page and total bind by field name, and
 * pageSize binds by page_size. Each ListBean maps the snake_case message keys. All fields are
 * public, but only some have accessors.
 */
package com.belnovia.housekeeper.business.message.messagelist.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息列表数据类：一页消息及分页信息
 */
public class MessageListBean {

    /**
     * Left null when the response carries no list key.
     */
    public List<ListBean> list;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 消息总数
     */
    public int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One message row. messageType and isRead are ints, while messageTime is kept as a String, so
     * callers must parse it to get a number.
     */
    public static class ListBean {
        @JSONField(name = "message_id")
        public String messageId;
        /**
         * messageType has no getter or setter; only the public field exposes it.
         */
        @JSONField(name = "message_type")
        public int messageType;
        @JSONField(name = "message_title")
        public String messageTitle;
        @JSONField(name = "message_comment")
        public String messageComment;
        /**
         * 消息时间，秒
         */
        @JSONField(name = "message_time")
        public String messageTime;
        /**
         * 1 已读，0 未读
         */
        @JSONField(name = "is_read")
        public int isRead;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageComment() {
            return messageComment;
        }

        public void setMessageComment(String messageComment) {
            this.messageComment = messageComment;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        /**
         * Returns the raw flag as parsed. Nothing here limits it to 1 or 0.
         */
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
