/*
 * Maps the outer JSON of a push message. Only body.custom is read, and the parser ignores other
 * keys.
 */
package com.syverio.pushlib.bean;

/**
 * 推送服务送来的整条消息（JSON）：{"body":{"custom":"…"}}
 */
public class UmPushInfo {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Static nested, so the JSON parser can create it without an outer instance.
     */
    public static class Body {

        private String custom;

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }
}
