/*
 * Handles a tap on a push notification that arrives as a raw message body. It logs a click event,
 * then parses the body with fastjson into UmPushInfo and that body's custom string into
 * CustomPushMsgInfo. A message with a URL opens as a web page; any other message routes to
 * "/view/launch" through ARouter.
 */
package app.push.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.syverio.pushlib.bean.CustomPushMsgInfo;
import com.syverio.pushlib.bean.UmPushInfo;
import com.syverio.pushlib.callback.PushApi;

import common.util.FileUtils;

/**
 * 单纯处理推送点击事件
 */
public class ManufacturerPushClickListener implements PushApi.ManufacturerPushClickApi {

    @Override
    public void onPushClick(Context context, String umMsgBody) {
        StatService.onEvent(context, "EVENT_PUSH_CLICK","EVENT_PUSH_CLICK");
        CustomPushMsgInfo msg = null;
        UmPushInfo umPushInfo = JSON.parseObject(umMsgBody, UmPushInfo.class);

        // A null parse result, a missing body or an empty custom string all leave msg null, which
        // sends the user to the launch route below.
        if (umPushInfo != null
                && umPushInfo.getBody() != null
                && !TextUtils.isEmpty(umPushInfo.getBody().getCustom())) {
            msg = JSON.parseObject(umPushInfo.getBody().getCustom(), CustomPushMsgInfo.class);
        }

        if (msg == null || TextUtils.isEmpty(msg.getUrl())) {
            ARouter.getInstance().build("/view/launch").navigation();
            return;
        }
        FileUtils.openWebPage(context, msg.getUrl());
    }
}
