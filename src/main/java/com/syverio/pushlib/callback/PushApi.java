/*
 * Groups the two click callbacks that PushManager.init takes. The first gets the parsed custom
 * content; the second gets the raw message text.
 */
package com.syverio.pushlib.callback;

import android.content.Context;

import com.syverio.pushlib.bean.CustomPushMsgInfo;

/**
 * 推送点击的回调，由应用在启动时交给 PushManager.init
 */
public interface PushApi {

    /** 推送服务自己通道的通知点击；返回 true 时由推送库打开应用 */
    interface PushClickApi {
        boolean onPushClick(Context context, CustomPushMsgInfo pushMsgInfo);
    }

    /** 手机厂商通道的通知点击，收到整条消息的 JSON */
    interface ManufacturerPushClickApi {
        void onPushClick(Context context, String umMsgBody);
    }
}
