/*
 * Tests the upgrade check that MainActivity runs when it opens. When the server offers a newer
 * version than the installed versionName, UpgradeDialog is shown. Its OK button starts
 * DownloadService, which fetches the APK into the external cache and then starts an install Intent
 * of the APK MIME type. setUp clears FileProvider's static root cache and makes RxJava's io
 * scheduler a trampoline, so the tests only need to run the main looper. tearDown undoes both the
 * scheduler hook and the static login state. The cases are a full download, an HTTP 404 during
 * download, and an installed version that already matches.
 */
package upgrade;

import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belnovia.housekeeper.MainActivity;
import com.syverio.upgrade.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import host.StandInBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import upgrade.lib.UpgradeDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    /**
     * The standard MIME type for APK files; awaitInstallIntent uses it to pick the install Intent
     * out of other started activities.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots it read, and each Robolectric test has other folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Started after the cache is cleared, so nothing from the previous test's folders is still
        // held.
        StandInBackend.start(app);
        // the check's call runs at once on the caller's thread; its answer still comes through the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The token is not stored here; tearDown clears it from AuthConstants.
        StandInBackend.login(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        StandInBackend.stop();
        AuthConstants.token = "";
        PrefsHelper.instance = null;
    }

    private UpgradeDialog openMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued main-thread work, so the check's answer is handled and the dialog added
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no dialog was added under UpgradeDialog.TAG, which is the condition
        // the no-newer-version test relies on.
        return (UpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag(UpgradeDialog.TAG);
    }

    /** Runs the main looper until the app asks Android to install an APK. */
    private Intent awaitInstallIntent() throws InterruptedException {
        Intent[] install = new Intent[1];
        waitFor(() -> {
            // Each poll takes one recorded activity start. Starts of another type are dropped, and
            // the loop goes on until an APK install appears.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && APK_TYPE.equals(intent.getType())) {
                install[0] = intent;
            }
            return install[0] != null;
        });
        return install[0];
    }

    private static void collectViews(View view, List<View> views) {
        // Walks the tree depth-first, adding the root before its children.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static View viewWithText(View root, String text) {
        List<View> views = new ArrayList<>();
        collectViews(root, views);
        for (View view : views) {
            // Matches by substring, so "9.9.9" is found inside a longer version line. The first
            // match in tree order wins.
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
                return view;
            }
        }
        // null when no TextView contains the text; callers that click the result then fail with a
        // NullPointerException.
        return null;
    }

    @Test
    public void aNewerVersionShowsTheDialogAndItsDownloadStoresTheWholeApk() throws Exception {
        UpgradeDialog dialog = openMainScreen();
        assertNotNull(dialog);
        // The version and release notes come from the server's answer, not from the app's
        // resources.
        assertNotNull(viewWithText(dialog.getView(), "9.9.9"));
        assertNotNull(viewWithText(dialog.getView(), "Faster task list"));

        // The OK button is found through the platform's own "OK" string.
        viewWithText(dialog.getView(), app.getString(android.R.string.ok)).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records service starts. The service is built from the recorded Intent,
        // then its onStartCommand is called with flags 0 and startId 1.
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        Intent install = awaitInstallIntent();

        File apk = new File(service.getExternalCacheDir(), "upgrade.apk");
        // The downloaded file matches the served file byte for byte, proving the whole APK was
        // stored.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/server/upgrade.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertTrue(install.getData().toString().endsWith("/upgrade.apk"));
        // The dialog is removed once the install is requested.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDownloadAnsweredWithAnErrorInstallsNothingAndOffersTheButtonsAgain() throws Exception {
        // Restarts with an unchanged seed and returns the data folder, so the test can delete the
        // APK the server serves from it.
        File data = StandInBackend.restart(seed -> { });
        // Logs in again, against the restarted server.
        StandInBackend.login(app);
        UpgradeDialog dialog = openMainScreen();
        // The package is gone by the time it is fetched: the server answers 404.
        assertTrue(new File(data, "upgrade.apk").delete());
        View ok = viewWithText(dialog.getView(), app.getString(android.R.string.ok));
        ok.performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // The progress bar hidden again marks the end of the failed download.
        waitFor(() -> dialog.progressBar.getVisibility() == View.GONE);
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        // The same OK view is visible again, so the user can retry.
        assertTrue(ok.isShown());
        // No install Intent was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // Makes the installed versionName equal to the one the server offers, so nothing is newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.9.9";

        assertNull(openMainScreen());
    }
}
