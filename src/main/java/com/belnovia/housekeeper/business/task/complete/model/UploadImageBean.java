/*
 * Holds the fields of an image-upload response: a security token, its expiration, an access key
 * pair and a status code. Each field is read from a capitalised JSON key of the same name. The
 * class only stores these values; it does no parsing, expiry checking or status comparison.
 */
package com.belnovia.housekeeper.business.task.complete.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 上传图片的model
 */
public class UploadImageBean {
    /**
     * Fixed at 200 and declared next to StatusCode; nothing in this class compares the two.
     */
    public static final int STATUS_SUCCESS = 200;
    /**
     * 接口数据 ------- 开始
     **/
    @JSONField(name = "SecurityToken")
    public String SecurityToken;
    /**
     * Kept as the raw string from the response, so any expiry time must be parsed by the caller.
     */
    @JSONField(name = "Expiration")
    public String Expiration;
    @JSONField(name = "AccessKeySecret")
    public String AccessKeySecret;
    @JSONField(name = "AccessKeyId")
    public String AccessKeyId;
    /**
     * An int defaulting to 0, so a missing key reads as 0 rather than 200.
     */
    @JSONField(name = "StatusCode")
    public int StatusCode;
    /**
     * 接口数据 ------- 结束
     **/

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

}
