/*
 * Request body of the login call. fastjson writes the two public fields under the keys username
 * and password, and the accessors only read or replace them.
 */
package com.belnovia.housekeeper.business.login.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录接口入参类
 */
public class LoginForm {

    @JSONField(name = "username")
    public String username;

    /**
     * The salted, hashed password; never the plain text.
     */
    @JSONField(name = "password")
    public String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
