/*
 * Receives the OkHttp response for an update package download and streams the body to a file. It
 * reports progress, errors and completion through the host's main-thread handler, because OkHttp
 * calls onResponse and onFailure on a background thread. The static helpers work on
 * DownloadService's callback. Progress moves the upgrade dialog's bar and a notification.
 * Completion installs or dismisses the dialog, then either posts a tap-to-install notification or
 * installs, and stops the service.
 */
package app.upgrade.impl;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.syverio.upgrade.service.DownloadService;

import common.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import upgrade.lib.UpgradeDialog;
import upgrade.lib.UpgradeDialogListener;
import upgrade.lib.UpgradeHttpManager;

public class FileDownloadCallback implements Callback {

    /**
     * Supplies the handler that receives every progress, error and finish post.
     */
    public final UpgradeDownloadHost host;
    /**
     * Must be a DownloadService.DownloadCallbackImpl, because updateProgress and
     * onDownloadFinished cast it to that type.
     */
    public final UpgradeHttpManager.DownloadCallback progressCallback;
    public final String directoryPath;
    public final String fileName;

    public FileDownloadCallback(UpgradeDownloadHost host, UpgradeHttpManager.DownloadCallback progressCallback, String directoryPath, String fileName) {
        this.host = host;
        this.progressCallback = progressCallback;
        this.directoryPath = directoryPath;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A request that fails at the network level never reaches onResponse, so its message goes
        // straight to onError on the main thread.
        host.handler.post(() -> progressCallback.onError(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        final byte[] buffer = new byte[2048];        //用来存储每次下载的内容大小

        String savePath = directoryPath;
        File file = new File(savePath);
        // If the directory cannot be created, opening the FileOutputStream below throws, and the
        // catch reports the error.
        if (!file.exists()) {
            file.mkdirs();
        }
        //这个文件就是我们今后要得到的文件了
        final File saveFile = new File(file, fileName);
        try {
            // Opened before the status check so the finally block closes it on an error answer
            // too.
            inputStream = response.body().byteStream();
            // An error answer is no package: its body is not saved
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            final long total = response.body().contentLength();
            long sum = 0;
            fileOutputStream = new FileOutputStream(saveFile);
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
                sum += len;
                // For example, 1024 of 4096 bytes gives 0.25. A fresh final value is made per
                // chunk because the posted lambda must capture an effectively final variable.
                final float progress = sum * 1.0f / total;
                // One post is made per chunk of up to 2048 bytes; updateProgress ignores posts
                // whose rounded percent has not changed.
                host.handler.post(() -> updateProgress(progressCallback, progress, total));
            }
            //这里就是我们将下载好的文件内容写到刚新建的文件当中
            fileOutputStream.flush();
            // total is -1 when the server sends no length; the whole stream has then been read
            if (sum == total || total == -1) {
                // Posted after every progress post on the same handler, so it runs after the last
                // bar update.
                host.handler.post(() -> onDownloadFinished(progressCallback, saveFile));
            } else {
                // A short stream, for example 3000 of 4096 bytes, is reported as an error rather
                // than installed. The partial file stays on disk and is overwritten by the next
                // download.
                throw new IOException("download incomplete: " + sum + "/" + total);
            }
        } catch (Exception e) {
            // Catches the HTTP status and length checks above as well as I/O errors, and reports
            // the message on the main thread.
            host.handler.post(() -> progressCallback.onError(e.getMessage()));
        } finally {
            // Each stream is closed only if it was opened. A close failure is printed and does not
            // reach the callback.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新下载进度
     */
    public static void updateProgress(UpgradeHttpManager.DownloadCallback progressCallback, float progress, final long total) {
        // Any other DownloadCallback implementation makes this cast throw ClassCastException.
        DownloadService.DownloadCallbackImpl callback = (DownloadService.DownloadCallbackImpl) progressCallback;
        float percent = progress * 100.0F;
        // 37.6 rounds to 38. Comparing rounded values means chunks within the same percent cause
        // no dialog or notification work.
        int round = Math.round(percent);
        if (callback.lastProgress != round) {
            DownloadService.DownloadListener listener = callback.listener;
            if (listener != null) {
                // The listener is cast to UpgradeDialogListener to reach its dialog. A dialog that
                // is being removed is skipped so its bar is left alone.
                UpgradeDialogListener dialogListener = (UpgradeDialogListener) listener;
                if (!dialogListener.dialog.isRemoving()) {
                    dialogListener.dialog.progressBar.setProgress(Math.round(percent));
                    dialogListener.dialog.progressBar.setMax(100);
                }
            }
            // Without a notification builder, only the dialog bar and lastProgress change.
            NotificationCompat.Builder builder = callback.service.notificationBuilder;
            if (builder != null) {
                builder.setContentTitle("\u6b63\u5728\u4e0b\u8f7d\uff1a" + FileUtils.getAppName(callback.service));
                builder.setContentText(round + "%");
                builder.setProgress(100, round, false);
                builder.setWhen(System.currentTimeMillis());
                Notification notification = callback.service.notificationBuilder.build();
                notification.flags = 24;
                // Notification id 0 is reused, so each update replaces the last one, and
                // onDownloadFinished can replace or cancel it with the same id.
                callback.service.notificationManager.notify(0, notification);
            }
            // Set after both updates, so the next call compares against the percent just shown.
            callback.lastProgress = round;
        }
    }

    /**
     * 当下载完成时的操作
     *
     * @param apkFile 保存好的文件
     */
    public static void onDownloadFinished(UpgradeHttpManager.DownloadCallback progressCallback, File apkFile) {
        DownloadService.DownloadCallbackImpl callback = (DownloadService.DownloadCallbackImpl) progressCallback;
        DownloadService.DownloadListener listener = callback.listener;
        if (listener != null) {
            UpgradeDialogListener dialogListener = (UpgradeDialogListener) listener;
            if (!dialogListener.dialog.isRemoving()) {
                int upgradeType = dialogListener.dialog.upgradeInfo.getUpgradeType();
                UpgradeDialog dialog = dialogListener.dialog;
                // A forced upgrade installs from the dialog; any other type just dismisses the
                // dialog, and the steps below still run in both cases.
                if (upgradeType == UpgradeDialog.TYPE_FORCED) {
                    dialog.installApk(apkFile);
                } else {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }
        DownloadService service = callback.service;
        try {
            // in background: notify and let the user tap to install; otherwise install right away
            if (!FileUtils.isAppForeground(service) && service.notificationBuilder != null) {
                Intent intent = FileUtils.getInstallIntent(service, apkFile);
                // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with this install
                // intent, and Android 12 and later require a mutability flag such as
                // FLAG_IMMUTABLE.
                PendingIntent activity = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder builder = service.notificationBuilder;
                builder.setContentIntent(activity);
                builder.setContentTitle(FileUtils.getAppName(service));
                builder.setContentText("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u8bf7\u70b9\u51fb\u5b89\u88c5");
                // A maximum of zero removes the progress bar from the notification.
                builder.setProgress(0, 0, false);
                builder.setDefaults(Notification.DEFAULT_ALL);
                Notification notification = service.notificationBuilder.build();
                // FLAG_AUTO_CANCEL clears the notification once the user taps it.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                service.notificationManager.notify(0, notification);
            } else {
                // Removes the progress notification, id 0, before installing in the foreground.
                service.notificationManager.cancel(0);
                // A listener returning true from onFinish takes over the install. With no
                // listener, or when it returns false, FileUtils installs the file.
                if (callback.listener == null || !callback.listener.onFinish(apkFile)) {
                    FileUtils.installApk(service, apkFile);
                }
            }
            DownloadService.stop(service);
        } catch (Exception e) {
            e.printStackTrace();
            // This runs on whichever thread called onDownloadFinished, which is the main thread
            // when posted from onResponse.
            progressCallback.onError(e.getMessage());
        } finally {
            DownloadService.stop(service);
        }
    }

}
