package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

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
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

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
        // Serves the pages built by AgreementUrls.page. No login is needed, so tearDown clears no
        // token.
        StandInBackend.start(app);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // Clears the static singleton, so the next test's Application does not reuse it.
        PrefsHelper.instance = null;
    }

    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with a NullPointerException when nothing was started, and with an assertion error
        // when another screen was started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the H5 screen of the intent and waits until its page has finished. */
    private AppH5Activity load(Intent intent) throws InterruptedException {
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class, intent).setup().get();
        // Waits until the activity's pageFinished flag is set, so callers can read the title and
        // panels right away.
        StandInBackend.waitFor(() -> activity.pageFinished);
        return activity;
    }

    @Test
    public void agreementPageLoadsWithItsTitle() throws Exception {
        // openWebPage returns true here, and an AppH5Activity start is recorded.
        assertTrue(FileUtils.openWebPage(app, AgreementUrls.page("user-agreement.html")));
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));

        assertEquals("User agreement", activity.loadingBinding.title.getText().toString());
        WebLayoutBinding binding = (WebLayoutBinding) activity.binding;
        // Child 0 is the web view; child 1 is the error panel, shown in the unreachable test.
        assertEquals(0, binding.viewSwitcher.getDisplayedChild());
        assertEquals(10000, binding.progressBar.getProgress());
    }

    @Test
    public void unreachablePageShowsTheReloadPanelWhichReloads() throws Exception {
        String url = AgreementUrls.page("x.html").replaceFirst("127\\.0\\.0\\.1:\\d+", "127.0.0.1:1");
        FileUtils.openWebPage(app, url);
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));
        WebLayoutBinding binding = (WebLayoutBinding) activity.binding;

        // The failed load switches to the error panel and fills in a message.
        assertEquals(1, binding.viewSwitcher.getDisplayedChild());
        assertTrue(binding.tvErrorMsg.getText().length() > 0);
        binding.contentLayout.performClick();
        // Clicking the panel calls reload on the web view exactly once, which the shadow counts.
        assertEquals(1, shadowOf(binding.webView).getReloadInvocations());
    }

    @Test
    public void aCameraAnswerWithoutDataHandsThePageTheTakenPhoto() throws Exception {
        assertTrue(FileUtils.openWebPage(app, AgreementUrls.page("user-agreement.html")));
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));
        // Granted up front, so opening the chooser does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it read, and each Robolectric test has other folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // as on a device, the public pictures folder lies in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Creates the pictures folder, where the app is expected to create the photo file.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // One-element holder, so the callback lambda can hand back the URIs it receives.
        Uri[][] chosen = new Uri[1][];
        // Called directly instead of through the WebView. FileChooserParams is abstract, so the
        // anonymous class supplies image-only capture in single-file mode.
        activity.onShowFileChooser(((WebLayoutBinding) activity.binding).webView, uris -> chosen[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() {
                        return MODE_OPEN;
                    }

                    public String[] getAcceptTypes() {
                        return new String[]{"image/*"};
                    }

                    public boolean isCaptureEnabled() {
                        return true;
                    }

                    public CharSequence getTitle() {
                        return null;
                    }

                    public String getFilenameHint() {
                        return null;
                    }

                    public Intent createIntent() {
                        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    }
                });
        // Runs the main looper so the chooser Intent is actually started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        // receiveResult below finds the pending request by this same Intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The camera app answers OK with an Intent that carries no data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        // With no data in the answer, the page receives the photo path the activity prepared
        // beforehand, as the single URI.
        assertEquals(activity.cameraImagePath, chosen[0][0].toString());
    }

    @Test
    public void housekeeperLinkReachesItsRoute() {
        assertTrue(FileUtils.openWebPage(app, "housekeeper://view/login"));
        nextStarted(LoginActivity.class);
        // A route that does not exist starts nothing and returns false.
        assertFalse(FileUtils.openWebPage(app, "housekeeper://view/nowhere"));
    }

    @Test
    public void pushClickWithUrlOpensH5PageAndWithoutOpensLaunch() throws Exception {
        String url = AgreementUrls.page("privacy-policy.html");
        // The custom field is itself a JSON string, so it is escaped once more when embedded in
        // the message below.
        String custom = "{\"url\":\"" + url + "\"}";
        String message = "{\"body\":{\"custom\":" + com.alibaba.fastjson.JSON.toJSONString(custom) + "}}";

        PushAgent.getInstance(app).deliverClick(app, message, false);
        AppH5Activity activity = load(nextStarted(AppH5Activity.class));
        // The URL inside the custom JSON becomes the screen's url.
        assertEquals(url, activity.url);
        assertEquals("Privacy policy", activity.loadingBinding.title.getText().toString());

        // A body without a custom URL leads to LaunchActivity, whether the last argument is true
        // or false.
        PushAgent.getInstance(app).deliverClick(app, "{\"body\":{}}", true);
        nextStarted(LaunchActivity.class);
        PushAgent.getInstance(app).deliverClick(app, "{\"body\":{}}", false);
        nextStarted(LaunchActivity.class);
    }
}
