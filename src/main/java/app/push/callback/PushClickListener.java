/*
 * Logs a click on a push message that is already parsed and tries to open its URL as a web page.
 */
package app.push.callback;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.syverio.pushlib.bean.CustomPushMsgInfo;
import com.syverio.pushlib.callback.PushApi;

import common.util.FileUtils;

public class PushClickListener implements PushApi.PushClickApi {
    @Override
    public boolean onPushClick(Context context, CustomPushMsgInfo pushMsgInfo) {
        StatService.onEvent(context, "EVENT_PUSH_CLICK","EVENT_PUSH_CLICK");
        // Returns true when there is no URL or the page did not open, and false only when
        // openWebPage reports success.
        if (TextUtils.isEmpty(pushMsgInfo.getUrl())) {
            return true;
        }
        return !FileUtils.openWebPage(context, pushMsgInfo.getUrl());
    }
}
