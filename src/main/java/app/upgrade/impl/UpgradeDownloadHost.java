package app.upgrade.impl;

import android.os.Handler;
import android.os.Looper;

import app.upgrade.impl.api.UpgradeApi;
import common.util.FileUtils;
import upgrade.lib.UpgradeHttpManager;

public class UpgradeDownloadHost implements UpgradeHttpManager {

    public UpgradeApi presenter;
    public Handler handler;

    public UpgradeDownloadHost() {
        this.presenter = FileUtils.createService(UpgradeApi.class);
        this.handler = new Handler(Looper.getMainLooper());
    }
}
