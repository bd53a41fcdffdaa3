/*
 * Login response. fastjson fills token from the token key and userId from user_id, and the
 * accessors only read or replace these public fields.
 */
package com.belnovia.housekeeper.business.login.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录接口返回的登录票据
 */
public class LoginBean {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "user_id")
    public String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
