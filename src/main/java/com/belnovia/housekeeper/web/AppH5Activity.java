/*
 * H5 screen whose back key first steps back through the web view's history. When the history is
 * empty and needBackToHome is set, it routes to /view/main; otherwise it leaves the key to the
 * base activity.
 */
package com.belnovia.housekeeper.web;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.h5.web.BaseH5Activity;
import app.ui.layout.WebLayoutBinding;

/**
 * H5 页面：地址在 extra "url"，"key_need_back_to_home" 为 true 时退出前回到首页
 */
@Route(path = "/view/h5")
public class AppH5Activity extends BaseH5Activity {

    @Autowired(name = "key_need_back_to_home")
    public boolean needBackToHome;

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (((WebLayoutBinding) binding).webView.canGoBack()) {
                ((WebLayoutBinding) binding).webView.goBack();
                return true;
            } else if (needBackToHome) {
                // Returning true consumes the key, so this method does not close the activity; it
                // only starts the main route.
                ARouter.getInstance().build("/view/main").navigation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
