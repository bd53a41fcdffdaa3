/*
 * Request body of the password change. fastjson writes the current value under password and the
 * replacement under new_password. The accessors only read or set those public fields.
 */
package com.belnovia.housekeeper.business.usercenter.setting.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 修改密码接口入参类：旧密码和新密码，都是加盐摘要后的值
 */
public class ChangePasswordForm {

    @JSONField(name = "password")
    public String password;

    @JSONField(name = "new_password")
    public String newPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
