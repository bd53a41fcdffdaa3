/*
 * Carries the id of one message for the mark-as-read request.
 */
package com.belnovia.housekeeper.business.message.messagelist.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息已读接口入参类
 */
public class MessageReadForm {

    /**
     * Sent as "message_id" when fastjson writes this object to JSON.
     */
    @JSONField(name = "message_id")
    public String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
