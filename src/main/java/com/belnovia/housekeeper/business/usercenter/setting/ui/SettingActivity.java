/*
 * Runs the settings screen: it shows cache size and app version, opens the password, privacy and
 * agreement pages, clears caches, logs out, and keeps a push-notification switch in step with both
 * the system notification permission and a stored preference. initViews wires every row, the
 * switch and the logout observer. onResume then reads the system permission into
 * notificationEnabled and sets the switch, and the change and touch listeners both consult that
 * field. Dialogs carry static Serializable listeners that find the activity again through
 * current(). Logout runs in two halves: logout() starts the request, and the logoutResult observer
 * finishes by sending the user to login.
 */
package com.belnovia.housekeeper.business.usercenter.setting.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.syverio.pushlib.PushManager;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;
import com.belnovia.housekeeper.widget.ActivityManager;

import app.ui.binding.SettingsSwitchBinding;
import app.setting.listener.SettingsGuideListener;
import app.account.viewmodel.AccountViewModel;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.web.AgreementUrls;
import app.user.store.UserManager;
import common.util.FileUtils;
import app.common.base.widget.dialog.ConfirmDialog;
import app.ui.widget.ConfirmListener;

import java.util.List;

@Route(path = "/view/setting")
public class SettingActivity extends BaseActivity {

    /**
     * Created in initViews; serves both the request started in logout() and the logoutResult
     * observer.
     */
    public AccountViewModel viewModel;

    /**
     * Assigned in initViews; onResume skips its refresh while this is still null.
     */
    public NotificationManagerCompat notificationHelper;

    /**
     * Mirror of the system notification permission, refreshed on every onResume; while false,
     * switch touches are consumed and checked-change events are ignored.
     */
    public boolean notificationEnabled;
    /**
     * Set only by the confirm path of NotificationOffListener, so the unchecked event caused by
     * its own setChecked(false) is stored instead of reopening the dialog; the change listener
     * clears it again.
     */
    public boolean ignoreSwitchChange;

    /**
     * Shared 500 ms debounce stamp for the change-password row and the switch hint, so a tap on
     * one within 500 ms of the other is dropped too.
     */
    public long lastClickTime;

    @Override
    public int getTitleResId() {
        return 2131689780;
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        notificationHelper = NotificationManagerCompat.from(this);
        // Empty stays the fallback: if getCacheSize throws or returns empty, label1 keeps its
        // layout text.
        String cacheSize = "";
        try {
            cacheSize = FileUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(cacheSize)) {
            ((SettingsSwitchBinding) binding).label1.setText(cacheSize);
        }
        // Stays null when the lookup fails, and the version label then gets an empty version name.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SettingsSwitchBinding) binding).label2.setText(getString(2131689705, info != null ? info.versionName : ""));
        ((SettingsSwitchBinding) binding).row1.setOnClickListener(v -> {
            long current = System.currentTimeMillis();
            // Example: taps at 1000 ms and 1300 ms differ by 300, which is not over 500, so only
            // the first one navigates.
            if (current - lastClickTime > 500) {
                lastClickTime = current;
                ARouter.getInstance().build("/view/changePassword").navigation();
            }
        });
        ((SettingsSwitchBinding) binding).switchView.setOnCheckedChangeListener((v, checked) -> {
            // While notifications are off in the system, the touch listener keeps the user from
            // the switch: a change then only shows that state (onResume), and nothing is stored.
            if (!notificationEnabled) {
                return;
            }
            // An uncheck by the user is undone at once: setChecked(true) fires this listener again
            // with checked true, which takes the else branch, stores true and opens push, and only
            // then does the confirmation dialog appear.
            if (!checked && !ignoreSwitchChange) {
                ((SettingsSwitchBinding) binding).switchView.setChecked(true);
                showNotificationDialog();
            } else {
                // Reset here so the skip granted by NotificationOffListener covers a single
                // unchecked event.
                ignoreSwitchChange = false;
                PrefsHelper.getInstance(this).putBoolean("key_notification_switch", checked);
                if (checked) {
                    PushManager.openPush(this);
                } else {
                    PushManager.closePush(this);
                }
            }
        });
        ((SettingsSwitchBinding) binding).row2.setOnClickListener(v -> {
            showClearCacheDialog();
        });
        ((SettingsSwitchBinding) binding).button.setOnClickListener(v -> {
            showLogoutDialog();
        });
        // While notifications are disabled in the system, touches on the switch only open a hint dialog
        ((SettingsSwitchBinding) binding).switchView.setOnTouchListener((v, e) -> {
            // Returning true consumes the touch so the switch cannot toggle; returning false
            // leaves normal toggling, which then reaches the change listener.
            if (!notificationEnabled) {
                long current = System.currentTimeMillis();
                if (current - lastClickTime > 500) {
                    lastClickTime = current;
                    // The hint shares the 500 ms debounce, so rapid repeated touches do not stack
                    // dialogs.
                    ConfirmDialog.Builder.create().setTitle(getString(2131689709))
                            .setMessage(getString(2131689708))
                            .setListener(new SettingsGuideListener(this))
                            .show(getSupportFragmentManager());
                }
                return true;
            }
            return false;
        });
        ((SettingsSwitchBinding) binding).row4.setOnClickListener(v -> {
            FileUtils.openWebPage(this, AgreementUrls.privacyPolicy);
        });
        ((SettingsSwitchBinding) binding).row3.setOnClickListener(v -> {
            FileUtils.openWebPage(this, AgreementUrls.userAgreement);
        });

        // Success half of logout: it hides the loading shown in logout() and leaves for login,
        // while failures are handled by the callback inside logout().
        viewModel.logoutResult.observe(this, data -> {
            hideCommonLoading();
            exitToLogin();
        });
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(2131492908, null, false);
        // missingId always holds the id being looked up, so when a findViewById returns null the
        // exception names exactly that view; the checks run in a fixed order and stop at the first
        // missing one.
        int missingId = 2131296366;
        SuperButton button = view.findViewById(2131296366);
        if (button != null) {
            missingId = 2131296676;
            RelativeLayout row1 = view.findViewById(2131296676);
            if (row1 != null) {
                missingId = 2131296677;
                RelativeLayout row2 = view.findViewById(2131296677);
                if (row2 != null) {
                    missingId = 2131296694;
                    RelativeLayout row3 = view.findViewById(2131296694);
                    if (row3 != null) {
                        missingId = 2131296697;
                        RelativeLayout row4 = view.findViewById(2131296697);
                        if (row4 != null) {
                            missingId = 2131296779;
                            Switch switchView = view.findViewById(2131296779);
                            if (switchView != null) {
                                missingId = 2131296873;
                                AppCompatTextView label1 = view.findViewById(2131296873);
                                if (label1 != null) {
                                    missingId = 2131296881;
                                    AppCompatTextView label2 = view.findViewById(2131296881);
                                    if (label2 != null) {
                                        // The root is cast to LinearLayoutCompat, so the layout's
                                        // root view must be of that type.
                                        return new SettingsSwitchBinding((LinearLayoutCompat) view, button, row1, row2,
                                                row3, row4, switchView, label1, label2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public final void exitToLogin() {
        // The stored token is cleared first; then the user store logs out, every activity except
        // LoginActivity is finished, and the login route is opened.
        AuthConstants.token = "";
        UserManager.getInstance().logout(this);
        ActivityManager.finishAllActivityWithoutTargetAct(LoginActivity.class);
        ARouter.getInstance().build("/view/login").navigation();
    }

    public final void showClearCacheDialog() {
        String title = getString(2131689702);
        String message = getString(2131689700);
        // Two buttons, no close control and no custom cancel text; showNotificationDialog and
        // showLogoutDialog build the same argument set.
        ConfirmListener listener = new ClearCacheListener();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_confirm_msg", message);
        bundle.putBoolean("key_single_button", false);
        bundle.putString("key_cancel_msg", null);
        bundle.putBoolean("key_show_close", false);
        bundle.putSerializable("key_confirm_listener", listener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
    }

    /**
     * Called from the switch listener after the switch has already been set back to checked, so
     * the dialog's answer decides the final state through NotificationOffListener.
     */
    public final void showNotificationDialog() {
        String title = getString(2131689704);
        String message = getString(2131689703);
        ConfirmListener listener = new NotificationOffListener();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putString("key_confirm_msg", message);
        bundle.putBoolean("key_single_button", false);
        bundle.putString("key_cancel_msg", null);
        bundle.putBoolean("key_show_close", false);
        bundle.putSerializable("key_confirm_listener", listener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViews assigns notificationHelper, so until it has run there is nothing to refresh.
        if (notificationHelper == null) {
            return;
        }
        notificationEnabled = notificationHelper.areNotificationsEnabled();
        // With the system permission off, the switch shows unchecked; the change listener returns
        // early because notificationEnabled is already false, so the stored preference is kept.
        if (!notificationEnabled) {
            ((SettingsSwitchBinding) binding).switchView.setChecked(false);
        } else {
            // With the permission on, the stored choice decides, and it defaults to true when
            // nothing has been stored.
            boolean isOpen = PrefsHelper.getInstance(this).getBoolean("key_notification_switch", true);
            ((SettingsSwitchBinding) binding).switchView.setChecked(isOpen);
        }

    }

    public void showLogoutDialog() {
        String title = getString(2131689710);
        ConfirmListener listener = new LogoutListener();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        // Only a title is shown; the confirm message is null.
        bundle.putString("key_confirm_msg", null);
        bundle.putBoolean("key_single_button", false);
        bundle.putString("key_cancel_msg", null);
        bundle.putBoolean("key_show_close", false);
        bundle.putSerializable("key_confirm_listener", listener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
    }

    /**
     * 退出登录
     */
    public static void logout(SettingActivity activity) {
        // The loading indicator stays up until either the error callback below or the logoutResult
        // observer in initViews hides it.
        activity.showCommonLoading();
        // Of the error details, the callback shows only msg to the user.
        activity.viewModel.logout((error, code, msg) -> {
            activity.hideCommonLoading();
            activity.showMessage(msg);
        });
    }

    /**
     * The settings screen on top when a dialog's button is tapped. The dialogs keep their
     * listeners in their arguments (Serializable), so the listeners below hold no activity.
     */
    public static SettingActivity current() {
        // Takes the last entry of ActivityManager's list as the top activity and casts it to
        // SettingActivity.
        List<Activity> activities = ActivityManager.getInstance().activities;
        return (SettingActivity) activities.get(activities.size() - 1);
    }

    public static class ClearCacheListener extends ConfirmListener {
        @Override
        public void onConfirm() {
            SettingActivity activity = current();
            // The internal cache is always deleted, and the external cache only while external
            // storage is mounted.
            FileUtils.deleteFile(activity.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                FileUtils.deleteFile(activity.getExternalCacheDir());
            }
            ((SettingsSwitchBinding) activity.binding).label1.setText(activity.getResources().getString(2131689712));
            activity.showDialog(activity.getString(2131689701), activity.getString(2131689601));
        }

        @Override
        public void onCancel() {
            //ignore
        }
    }

    public static class NotificationOffListener extends ConfirmListener {
        @Override
        public void onConfirm() {
            SettingActivity activity = current();
            // Setting the flag first makes the unchecked event from setChecked(false) store false
            // and close push in the change listener instead of reopening this dialog; the two
            // calls below then write that same result directly.
            activity.ignoreSwitchChange = true;
            ((SettingsSwitchBinding) activity.binding).switchView.setChecked(false);
            PrefsHelper.getInstance(activity).putBoolean("key_notification_switch", false);
            PushManager.closePush(activity);
        }

        @Override
        public void onCancel() {
            SettingActivity activity = current();
            // The switch was already re-checked before the dialog opened, so setChecked(true) here
            // normally fires no change; the preference and push state are turned on explicitly.
            activity.ignoreSwitchChange = false;
            ((SettingsSwitchBinding) activity.binding).switchView.setChecked(true);
            PrefsHelper.getInstance(activity).putBoolean("key_notification_switch", true);
            PushManager.openPush(activity);
        }
    }

    public static class LogoutListener extends ConfirmListener {
        @Override
        public void onConfirm() {
            // Starts the logout request on the top settings activity.
            SettingActivity.logout(current());
        }

        @Override
        public void onCancel() {
            //ignore
        }
    }
}
