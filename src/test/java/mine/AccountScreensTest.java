/*
 * Runs the account screens end to end against StandInBackend after logging in through the login
 * form. It covers the mine tab's header and the profile and settings screens it opens, cache
 * clearing, the push switch, the agreement links, logout and password change. Before an action,
 * tests drain the started-activity queue with clearStarted, so nextStarted returns what that
 * action started. confirmDialog drives confirm dialogs and also parcels their arguments as a saved
 * state would. tearDown clears the static token, prefs instance and user.
 */
package mine;

import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnovia.housekeeper.MainActivity;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;
import com.belnovia.housekeeper.business.usercenter.setting.ui.ChangePassWordActivity;
import com.belnovia.housekeeper.business.usercenter.setting.ui.SettingActivity;
import com.belnovia.housekeeper.business.usercenter.userinfo.ui.UserInfoActivity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.common.base.widget.dialog.ConfirmDialog;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.ConstraintFormBinding;
import app.ui.binding.HeaderCardBinding;
import app.ui.binding.NestedFormBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.SettingsSwitchBinding;
import app.user.store.UserManager;
import host.ARouterReset;
import host.StandInBackend;
import mine.userinfo.ui.UserInfoFragment;

/** Mine tab, profile, settings (cache, notifications, logout) and change password against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        // Pre-accepting the privacy agreement keeps its dialog off the form that login() fills.
        PrefsHelper.getInstance(app).putBoolean("app_user_secret_agreement", true);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        AuthConstants.token = "";
        PrefsHelper.instance = null;
        UserManager.getInstance().user = null;
    }

    /** Logs in through the login screen; true when the server gave a token. */
    private boolean login(String password) throws InterruptedException {
        // Clearing the token first means a false result comes from this attempt and not from an
        // earlier login.
        AuthConstants.token = "";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NestedFormBinding form = (NestedFormBinding) activity.binding;
        form.input1.setText("staff01");
        form.input2.setText(password);
        ShadowToast.reset();
        form.submitButton.performClick();
        // Waits for the screen to finish on success or a toast to appear on failure; the reset
        // above keeps an old toast from ending the wait.
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return !AuthConstants.token.isEmpty();
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Checks the intent's target before building, so a wrong route fails here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private void clearStarted() {
        // Each call removes one recorded intent, so the loop stops at the first null, when the
        // queue is empty.
        while (nextStarted() != null) {
            // drops the activities started so far
        }
    }

    private static void confirmDialog(FragmentActivity activity) {
        // Idles first so a dialog posted by the click is added before the fragments are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips a dialog no longer attached.
            if (fragment instanceof ConfirmDialog && fragment.isAdded()) {
                // the dialog's arguments, its listener among them, are written to a parcel when the state is saved
                fragment.getArguments().writeToParcel(Parcel.obtain(), 0);
                // Clicks confirm, then idles so the callbacks it posts run.
                fragment.getView().findViewById(R.id.confirm_dialog_confirm).performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when an action showed no confirmation.
        throw new AssertionError("no confirm dialog");
    }

    private static String toastText() {
        // Toasts use a custom view, so the text is read from its tv_common_toast_text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_common_toast_text)).getText().toString();
    }

    @Test
    public void mineTabShowsTheProfileAndOpensProfileAndSettings() throws Exception {
        assertTrue(login("123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoFragment mine = null;
        // The mine tab is found by type, not index, so tab order does not matter.
        for (Fragment fragment : main.fragments) {
            if (fragment instanceof UserInfoFragment) {
                mine = (UserInfoFragment) fragment;
            }
        }
        // Copied to an effectively final local so the lambdas below can read it.
        UserInfoFragment tab = mine;
        // The profile loads in the background; waitFor polls until the tab holds it.
        waitFor(() -> tab.userInfo != null);
        HeaderCardBinding header = (HeaderCardBinding) tab.binding;
        assertEquals("staff01", header.mineUserName.getText().toString());
        assertEquals(main.getString(R.string.picker_mine_username, "E1001"), header.mineCode.getText().toString());
        // showing the tab loads the profile again
        tab.userInfo = null;
        // Selecting the tab's page again triggers a reload, seen when userInfo becomes non-null
        // once more.
        main.binding.viewPager.setCurrentItem(main.fragments.indexOf(tab));
        waitFor(() -> tab.userInfo != null);
        assertEquals("E1001", tab.userInfo.getEmpCode());

        clearStarted();
        header.mineHeader.performClick();
        UserInfoActivity profile = open(nextStarted(), UserInfoActivity.class);
        ProfileHeaderBinding fields = (ProfileHeaderBinding) profile.binding;
        assertEquals("Li Na", fields.profileEmpName.getText().toString());
        assertEquals("E1001", fields.profileEmpCode.getText().toString());
        assertEquals("13800000001", fields.profilePhone.getText().toString());
        // The address shown is its parts joined with no separator.
        assertEquals("BeijingBeijingChaoyangJianwai1 Jianguomen Outer St", fields.profileAddress.getText().toString());

        header.actionLayout.performClick();
        open(nextStarted(), SettingActivity.class);
    }

    @Test
    public void settingsClearTheCacheAskBeforeTurningPushOffAndOpenTheAgreements() throws Exception {
        assertTrue(login("123456"));
        // A 64 KB file in the cache dir makes the cache size non-empty, so the label differs from
        // setting_cache_empty.
        File cached = new File(app.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsSwitchBinding views = (SettingsSwitchBinding) settings.binding;
        assertEquals(settings.getString(R.string.setting_version_format, "1.0.0"), views.label2.getText().toString());
        assertNotEquals(settings.getString(R.string.setting_cache_empty), views.label1.getText().toString());
        // row2 only asks first; the file is deleted and the label reset after confirming.
        views.row2.performClick();
        confirmDialog(settings);
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.setting_cache_empty), views.label1.getText().toString());

        assertTrue(views.switchView.isChecked());
        // Switching off is held back: the switch stays on until the dialog is confirmed.
        views.switchView.setChecked(false);
        assertTrue(views.switchView.isChecked());
        confirmDialog(settings);
        assertFalse(views.switchView.isChecked());
        // Confirming stores false under key_notification_switch and disables the push agent.
        assertFalse(PrefsHelper.getInstance(app).getBoolean("key_notification_switch", true));
        assertFalse(PushAgent.getInstance(app).enabled);
        // Switching back on needs no confirmation and turns both back on.
        views.switchView.setChecked(true);
        assertTrue(PrefsHelper.getInstance(app).getBoolean("key_notification_switch", false));
        assertTrue(PushAgent.getInstance(app).enabled);

        clearStarted();
        // row3 and row4 pass the agreement and privacy page addresses as a url extra.
        views.row3.performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("user-agreement.html"));
        views.row4.performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("privacy-policy.html"));
    }

    @Test
    public void settingsResumedWithNotificationsOffInTheSystemShowTheSwitchOffAndAskNothing() throws Exception {
        assertTrue(login("123456"));
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertTrue(((SettingsSwitchBinding) settings.binding).switchView.isChecked());

        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pausing and resuming makes the screen read the system setting again.
        controller.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The switch follows the system, but the stored preference stays true and no confirm
        // dialog is added.
        assertFalse(((SettingsSwitchBinding) settings.binding).switchView.isChecked());
        assertTrue(PrefsHelper.getInstance(app).getBoolean("key_notification_switch", false));
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof ConfirmDialog);
        }
    }

    @Test
    public void logoutEndsAtTheLoginScreenWithNoToken() throws Exception {
        assertTrue(login("123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main is built first so the test can see logout finish it as well as settings.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clearStarted();
        ((SettingsSwitchBinding) settings.binding).button.performClick();
        confirmDialog(settings);
        // Logout runs in the background; the checks wait until the token is cleared.
        waitFor(() -> AuthConstants.token.isEmpty());

        assertEquals("", AuthConstants.token);
        assertEquals("", PrefsHelper.getInstance(app).getString("handsome_user_token", ""));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Puts the old password in editText2 and the new one in editText1, submits, and waits for a
     * toast, which both success and refusal show.
     */
    private ChangePassWordActivity changePassword(String oldPassword, String newPassword) throws InterruptedException {
        ChangePassWordActivity activity = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        ConstraintFormBinding form = (ConstraintFormBinding) activity.binding;
        form.editText2.setText(oldPassword);
        form.editText1.setText(newPassword);
        ShadowToast.reset();
        clearStarted();
        form.submitButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void theNewPasswordWorksForTheNextLogin() throws Exception {
        assertTrue(login("123456"));
        ChangePassWordActivity activity = changePassword("123456", "abc12345");

        assertEquals(activity.getString(R.string.pw_changed), toastText());
        // Success finishes the screen and clears the stored token, ending the session.
        assertTrue(activity.isFinishing());
        assertEquals("", PrefsHelper.getInstance(app).getString("handsome_user_token", ""));
        // The old password is now refused and the new one accepted.
        assertFalse(login("123456"));
        assertTrue(login("abc12345"));
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndAFiveCharacterPassword() throws Exception {
        assertTrue(login("123456"));
        // The empty old password is reported first, although the five-character new one would also
        // fail.
        ChangePassWordActivity activity = changePassword("", "abc12");
        assertEquals(activity.getString(R.string.pw_old_empty), toastText());
        // With the right old password, five characters give pw_length_error; eight, as in
        // abc12345, passed above.
        activity = changePassword("123456", "abc12");
        assertEquals(activity.getString(R.string.pw_length_error), toastText());
        assertFalse(activity.isFinishing());
        // The refused change left the old password working.
        assertTrue(login("123456"));
    }
}
