/*
 * Holds the message center response: one ListBean per message type, with that type's total, a
 * comment and a time, read from snake_case JSON keys.
 */
package com.belnovia.housekeeper.business.message.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息中心数据类
 */
public class MessageCenterBean {

    /**
     * Each entry summarizes one message type.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike the message list's string time, message_time is parsed into an int here.
     */
    public static class ListBean {
        @JSONField(name = "message_type")
        public int messageType;
        @JSONField(name = "message_total")
        public int messageTotal;
        @JSONField(name = "message_comment")
        public String messageComment;
        @JSONField(name = "message_time")
        public int messageTime;

        public String getMessageComment() {
            return messageComment;
        }

        public int getMessageTime() {
            return messageTime;
        }

        public int getMessageTotal() {
            return messageTotal;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageComment(String messageComment) {
            this.messageComment = messageComment;
        }

        public void setMessageTime(int messageTime) {
            this.messageTime = messageTime;
        }

        public void setMessageTotal(int messageTotal) {
            this.messageTotal = messageTotal;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        /**
         * Prints only messageType and messageTotal; the comment and time are left out.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "messageType='" + messageType + '\'' +
                    ", messageTotal=" + messageTotal +
                    '}';
        }
    }
}
