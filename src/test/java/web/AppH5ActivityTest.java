package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belnovia.housekeeper.business.login.ui.LaunchActivity;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;
import com.belnovia.housekeeper.web.AppH5Activity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import app.ui.layout.WebLayoutBinding;
import app.web.AgreementUrls;
import common.util.FileUtils;
import host.ARouterReset;
import host.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class AppH5ActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        StandInBackend.start(app);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        PrefsHelper.instance = null;
    }

    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the H5 screen of the intent and waits until its page has finished. */
    private AppH5Activity load(Intent intent) throws InterruptedException {
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class, intent).setup().get();
        StandInBackend.waitFor(() -> activity.pageFinished);
        return activity;
    }

    @Test
    public void agreementPageLoadsWithItsTitle() throws Exception {
        assertTrue(FileUtils.openWebPage(app, AgreementUrls.page("user-agreement.html")));
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));

        assertEquals("User agreement", activity.loadingBinding.title.getText().toString());
        WebLayoutBinding binding = (WebLayoutBinding) activity.binding;
        assertEquals(0, binding.viewSwitcher.getDisplayedChild());
        assertEquals(10000, binding.progressBar.getProgress());
    }

    @Test
    public void unreachablePageShowsTheReloadPanelWhichReloads() throws Exception {
        String url = AgreementUrls.page("x.html").replaceFirst("127\\.0\\.0\\.1:\\d+", "127.0.0.1:1");
        FileUtils.openWebPage(app, url);
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));
        WebLayoutBinding binding = (WebLayoutBinding) activity.binding;

        assertEquals(1, binding.viewSwitcher.getDisplayedChild());
        assertTrue(binding.titleText.getText().length() > 0);
        binding.contentLayout.performClick();
        assertEquals(1, shadowOf(binding.webView).getReloadInvocations());
    }

    @Test
    public void housekeeperLinkReachesItsRoute() {
        assertTrue(FileUtils.openWebPage(app, "housekeeper://view/login"));
        nextStarted(LoginActivity.class);
        assertFalse(FileUtils.openWebPage(app, "housekeeper://view/nowhere"));
    }

    @Test
    public void pushClickWithUrlOpensH5PageAndWithoutOpensLaunch() throws Exception {
        String url = AgreementUrls.page("privacy-policy.html");
        String custom = "{\"url\":\"" + url + "\"}";
        String message = "{\"body\":{\"custom\":" + com.alibaba.fastjson.JSON.toJSONString(custom) + "}}";

        PushAgent.getInstance(app).deliverClick(app, message, false);
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));
        assertEquals(url, activity.url);
        assertEquals("Privacy policy", activity.loadingBinding.title.getText().toString());

        PushAgent.getInstance(app).deliverClick(app, "{\"body\":{}}", true);
        nextStarted(LaunchActivity.class);
        PushAgent.getInstance(app).deliverClick(app, "{\"body\":{}}", false);
        nextStarted(LaunchActivity.class);
    }
}
