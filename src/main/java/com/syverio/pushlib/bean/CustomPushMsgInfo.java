/*
 * Has a single url property, which is null when the custom content carries none.
 */
package com.syverio.pushlib.bean;

/**
 * 推送消息的自定义内容（消息体 custom 字段的 JSON）：点击后打开的链接
 */
public class CustomPushMsgInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
