package com.syverio.pushlib;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * 推送入口：统计启动、绑定/解绑用户别名、打开/关闭推送
 */
public class PushManager {

    /** 用户别名的类型 */
    public static final String ALIAS_TYPE = "user_id";

    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void addAlias(Context context, String alias) {
        PushAgent.getInstance(context).addAlias(alias, ALIAS_TYPE);
    }

    public static void delAlias(Context context, String alias) {
        PushAgent.getInstance(context).deleteAlias(alias, ALIAS_TYPE);
    }

    public static void openPush(Context context) {
        PushAgent.getInstance(context).enable();
    }

    public static void closePush(Context context) {
        PushAgent.getInstance(context).disable();
    }
}
