/*
 * Carries a list of message types for the message center request, sent as "message_type".
 */
package com.belnovia.housekeeper.business.message.mine.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息中心接口入参类
 */
public class MessageCenterForm {

    /**
     * 消息类型
     */
    @JSONField(name = "message_type")
    public List<Integer> messageType;

    public List<Integer> getMessageType() {
        return messageType;
    }

    public void setMessageType(List<Integer> messageType) {
        this.messageType = messageType;
    }
}
