/*
 * Drives the login screen against StandInBackend. A correct password stores the token and the
 * user, sets the push alias and opens the main screen. A wrong password shows the server's
 * message, and empty fields or an unticked agreement are refused before any request is sent. The
 * privacy dialog either records consent or closes the screen. tearDown clears the static token,
 * prefs instance and current user that a login leaves behind.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnovia.housekeeper.MainActivity;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.NestedFormBinding;
import app.user.store.UserManager;
import host.ARouterReset;
import host.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        PrefsHelper.getInstance(app).putBoolean("app_user_secret_agreement", true);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // These statics outlive a single test in the same JVM, so a login here would otherwise
        // make the next test start logged in.
        AuthConstants.token = "";
        PrefsHelper.instance = null;
        UserManager.getInstance().user = null;
    }

    /**
     * Returns once the screen is finishing on success or a toast has appeared on failure, so
     * callers tell the outcome from isFinishing.
     */
    private LoginActivity submit(String username, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NestedFormBinding form = (NestedFormBinding) activity.binding;
        form.input1.setText(username);
        form.input2.setText(password);
        // Resetting toasts first keeps a toast left from earlier from ending the wait at once.
        ShadowToast.reset();
        form.submitButton.performClick();
        // The answer comes back on the main thread.
        StandInBackend.waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String toastText() {
        // Toasts use a custom view, so the text is read from its tv_common_toast_text view.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tv_common_toast_text)).getText().toString();
    }

    @Test
    public void theRightPasswordKeepsTokenAndUserAndOpensMain() throws Exception {
        // staff01 with 123456 is accepted by StandInBackend and returns user 1001.
        LoginActivity activity = submit("staff01", "123456");

        assertTrue(activity.isFinishing());
        assertFalse(AuthConstants.token.isEmpty());
        // The token is kept both in AuthConstants and in prefs under handsome_user_token, and the
        // two must match.
        assertEquals(AuthConstants.token, PrefsHelper.getInstance(app).getString("handsome_user_token", ""));
        assertEquals("1001", UserManager.getInstance().user.getUserId());
        assertTrue(PrefsHelper.getInstance(app).getString("handsome_user_info", "").contains("1001"));
        // The push alias of type user_id is set to the logged-in user's id.
        assertEquals("1001", PushAgent.getInstance(app).aliases.get("user_id"));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = submit("staff01", "654321");

        assertFalse(activity.isFinishing());
        assertEquals("wrong user name or password", toastText());
        // On failure no token is stored.
        assertEquals("", AuthConstants.token);
    }

    @Test
    public void submitRefusesEmptyFieldsAndAMissingAgreement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NestedFormBinding form = (NestedFormBinding) activity.binding;

        // Each click checks one rule in order: username, then password, then agreement. Each step
        // fills just enough to reach the next rule.
        form.submitButton.performClick();
        assertEquals(activity.getString(R.string.login_username_empty), toastText());
        form.input1.setText("staff01");
        form.submitButton.performClick();
        assertEquals(activity.getString(R.string.login_password_empty), toastText());
        form.input2.setText("123456");
        // Clicking iconButton leaves the agreement unticked, as the login_agree_first toast
        // proves.
        form.iconButton.performClick();
        form.submitButton.performClick();
        assertEquals(activity.getString(R.string.login_agree_first), toastText());
        // No request went out, so the token stays empty.
        assertEquals("", AuthConstants.token);
    }

    @Test
    public void thePrivacyDialogAgreeStoresTheAgreementAndDisagreeLeaves() {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // With consent turned off, the privacy dialog shows when the screen is created.
        prefs.putBoolean("app_user_secret_agreement", false);
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.secretDialog.disagreeButton.performClick();
        assertTrue(first.isFinishing());
        assertFalse(prefs.getBoolean("app_user_secret_agreement", false));

        // A new instance reads the still-false flag and shows the dialog again.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        second.secretDialog.agreeButton.performClick();
        assertFalse(second.isFinishing());
        assertTrue(prefs.getBoolean("app_user_secret_agreement", false));
    }
}
