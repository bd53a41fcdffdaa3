/*
 * Application subclass that runs the shared base initialization and keeps itself in a static
 * field. It then tracks activities, loads build, device and server address info, and starts push
 * handling.
 */
package com.belnovia.housekeeper;

import app.core.MainApplication;
import app.push.callback.ManufacturerPushClickListener;
import app.push.callback.PushClickListener;
import app.util.AppUtils;

import com.belnovia.housekeeper.widget.ActivityManager;
import com.syverio.pushlib.PushManager;

/**
 * 应用入口（清单的 application）：公共初始化之后准备版本、设备与服务器地址信息
 */
public class App extends MainApplication {

    /** 构建类型（渠道包的 flavor） */
    public static final String FLAVOR = "develop";

    public static App instance;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so App.instance is already set while the parent's
        // initialization runs.
        instance = this;
        super.onCreate();
        // Registered here so that ActivityManager's list records every activity created from this
        // point on.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        AppUtils.setBuildInfo(this, FLAVOR);
        AppUtils.initDeviceInfo(this);
        AppUtils.initBaseUrls(this);
        PushManager.init(this, new PushClickListener(), new ManufacturerPushClickListener());
    }
}
