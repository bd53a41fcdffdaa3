/*
 * Holds the paging and message-type parameters of a message list request; fastjson writes pageSize
 * and messageType under the snake_case keys "page_size" and "message_type", while page keeps its
 * own name.
 */
package com.belnovia.housekeeper.business.message.messagelist.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息列表接口入参类
 */
public class MessageListForm {

    /**
     * 第几页
     */
    public int page;
    /**
     * 每页条数
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 消息类型
     */
    @JSONField(name = "message_type")
    public int messageType;


    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
