/*
 * Runs an APK download as a started service. start stores the HTTP manager and listener in static
 * fields and starts the service with the URL. onStartCommand takes them, sets up the notification
 * and hands a DownloadCallbackImpl to the manager. The callback then updates the notification
 * through the service's public builder and manager fields, and on error it tells the listener and
 * stops the service. Each start call pairs with the next onStartCommand.
 */
package com.syverio.upgrade.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belnovia.housekeeper.R;

import java.io.File;

import common.util.FileUtils;
import upgrade.lib.UpgradeHttpManager;

/**
 * Downloads the new APK through the app's UpgradeHttpManager, with its progress in a notification;
 * the upgrade dialog starts it and listens for the end.
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "upgrade_download";
    /**
     * Intent key for the download URL. The objects that cannot go in an Intent travel in the
     * static fields instead.
     */
    private static final String EXTRA_URL = "url";

    /** Handed over by {@link #start} to the service that it starts. */
    private static UpgradeHttpManager pendingHttpManager;
    private static DownloadListener pendingListener;

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    public static void start(Context context, String url, UpgradeHttpManager httpManager, DownloadListener listener) {
        pendingHttpManager = httpManager;
        pendingListener = listener;
        // The fields are set before startService, because onStartCommand reads them later on the
        // main thread.
        context.startService(new Intent(context, DownloadService.class).putExtra(EXTRA_URL, url));
    }

    public static void stop(DownloadService service) {
        // Static, so the callback can stop the service it was given.
        service.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        UpgradeHttpManager httpManager = pendingHttpManager;
        DownloadListener listener = pendingListener;
        // Cleared once taken, so a later start of the service that did not come through start()
        // finds null and stops itself.
        pendingHttpManager = null;
        pendingListener = null;
        if (url == null || httpManager == null) {
            stopSelf();
            // NOT_STICKY means the system does not recreate the service after killing it, and the
            // handed-over objects would be gone anyway.
            return START_NOT_STICKY;
        }
        // Both notification fields are set before download is called, so the callbacks find them
        // ready.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8 on. IMPORTANCE_LOW shows the progress without
            // sound.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.upgrade_download_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The download icon comes from the platform, so no app drawable is needed.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true);
        // The external cache is null when external storage is unavailable, so the internal cache
        // is the fallback.
        File directory = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            // For example, a path ending in "/app-release.apk" keeps "app-release.apk", while one
            // ending in "/download" gets "upgrade.apk".
            fileName = "upgrade.apk";
        }
        httpManager.download(url, directory.getAbsolutePath(), fileName, new DownloadCallbackImpl(this, listener));
        return START_NOT_STICKY;
    }

    public static class DownloadCallbackImpl implements UpgradeHttpManager.DownloadCallback {
        public final DownloadService service;
        public final DownloadListener listener;
        public int lastProgress = -1;

        public DownloadCallbackImpl(DownloadService service, DownloadListener listener) {
            this.service = service;
            this.listener = listener;
        }

        @Override
        public void onStart() {
            // The title is the app's name, read through FileUtils.
            service.notificationBuilder.setContentTitle(FileUtils.getAppName(service))
                    .setContentText(service.getString(R.string.upgrade_download_started))
                    .setProgress(100, 0, false);
            // Id 0 is the one cancelled in onError, so the two must stay the same.
            service.notificationManager.notify(0, service.notificationBuilder.build());
        }

        @Override
        public void onError(String msg) {
            service.notificationManager.cancel(0);
            if (listener != null) {
                listener.onError(msg);
            }
            // The service stops after every error, whether or not a listener was given.
            stop(service);
        }
    }

    public interface DownloadListener {
        /** @return true when the listener has handled the file, so the service does not install it */
        boolean onFinish(File file);

        void onError(String msg);
    }
}
