/*
 * Plain holder of the logged-in user's id, with a public field and a matching getter and setter.
 */
package com.syverio.common.user.bean;

/**
 * 当前登录用户，登录后由 UserManager 持有并以 JSON 存入 handsome_user_info
 */
public class UserInfo {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
