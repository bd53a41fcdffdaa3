/*
 * Opens this app's notification settings when the user confirms. The cancel action is inherited
 * and does nothing.
 */
package app.setting.listener;

import android.content.Intent;
import android.provider.Settings;

import com.belnovia.housekeeper.business.usercenter.setting.ui.SettingActivity;

import app.ui.widget.ConfirmListener;

/**
 * 系统通知关闭时的引导：确认后打开本应用的系统通知设置页
 */
public class SettingsGuideListener extends ConfirmListener {

    /**
     * Transient because ConfirmListener is Serializable, so after the listener is deserialized
     * this field is null.
     */
    public final transient SettingActivity activity;

    public SettingsGuideListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String pkg = activity.getPackageName();
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            // The package and uid also go under these plain keys, so a settings screen reading
            // them finds the values too.
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            // If no screen handles the notification intent, the general settings screen opens
            // instead.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
