/*
 * Wraps the push SDK's PushAgent in static calls. init installs a notification click handler; the
 * other methods pass straight through to start statistics, bind aliases and enable or disable
 * push. Alias calls always use ALIAS_TYPE, so an alias added with addAlias is removed by delAlias
 * with the same string.
 */
package com.syverio.pushlib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syverio.pushlib.bean.CustomPushMsgInfo;
import com.syverio.pushlib.bean.UmPushInfo;
import com.syverio.pushlib.callback.PushApi;
import com.umeng.message.PushAgent;

/**
 * 推送入口：登记点击回调、统计启动、绑定/解绑用户别名、打开/关闭推送
 */
public class PushManager {

    /** 用户别名的类型 */
    public static final String ALIAS_TYPE = "user_id";

    /**
     * 应用启动时登记通知点击的回调：厂商通道的点击交给 manufacturerClickApi；推送服务自己通道的点击把
     * custom 内容交给 clickApi，它返回 true 时打开应用
     */
    public static void init(Context context, PushApi.PushClickApi clickApi, PushApi.ManufacturerPushClickApi manufacturerClickApi) {
        PushAgent.getInstance(context).setClickHandler((clickContext, message, manufacturer) -> {
            // Clicks from phone-vendor channels carry the raw message and skip the parsing below.
            if (manufacturer) {
                manufacturerClickApi.onPushClick(clickContext, message);
                return;
            }
            UmPushInfo info = JSON.parseObject(message, UmPushInfo.class);
            // A missing body or an empty custom field gives an empty CustomPushMsgInfo, whose url
            // is null, instead of parsing.
            CustomPushMsgInfo msg = info == null || info.getBody() == null || TextUtils.isEmpty(info.getBody().getCustom())
                    ? new CustomPushMsgInfo() : JSON.parseObject(info.getBody().getCustom(), CustomPushMsgInfo.class);
            if (clickApi.onPushClick(clickContext, msg)) {
                Intent launch = clickContext.getPackageManager().getLaunchIntentForPackage(clickContext.getPackageName());
                // NEW_TASK is needed because the click context need not be an Activity.
                clickContext.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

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
