/*
 * Carries out UpgradeHttpManager's network calls. Update checks and reports go through the
 * UpgradeApi service from FileUtils.createService, and package downloads go through OkHttp. The
 * main-thread handler created here is shared with FileDownloadCallback, so every download
 * callback, from onStart to finish, runs on the main thread in the order it was posted.
 */
package app.upgrade.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.upgrade.impl.api.UpgradeApi;
import common.util.FileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import upgrade.lib.UpgradeHttpManager;

public class UpgradeDownloadHost implements UpgradeHttpManager {

    public UpgradeApi presenter;
    public Handler handler;

    public UpgradeDownloadHost() {
        this.presenter = FileUtils.createService(UpgradeApi.class);
        // Bound to the main looper, so posts from OkHttp's background thread run where views and
        // notifications can be updated.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void checkUpgrade(Map<String, String> params, ResultCallback callback) {
        // Wrapped by subscribeOnIo and then observeOnMain, so UpgradeResultObserver hands the
        // result to the callback after the main-thread step.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(presenter.checkUpgrade(params)))
                .subscribe(new UpgradeResultObserver(this, callback));
    }

    @Override
    public void report(Map<String, String> params) {
        // Only subscribeOnIo is applied, and EmptyBaseObserver ignores both outcomes, so the
        // caller never hears back.
        FileUtils.subscribeOnIo(presenter.report(params)).subscribe(new EmptyBaseObserver(this));
    }

    @Override
    public void download(String url, String directoryPath, String fileName, DownloadCallback callback) {
        // onStart is queued before the request is enqueued, so it runs on the main thread ahead of
        // any progress or error post from FileDownloadCallback.
        handler.post(new DownloadRunnable(callback));
        // A new OkHttpClient is built for each download call.
        new OkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new FileDownloadCallback(this, callback, directoryPath, fileName));
    }
}
