/*
 * Checks start-up: the App instance and its static values, the splash timer that leads to the main
 * route, and the no-network page shown inside the splash frame. Routing is reinitialised on the
 * test's application before each test, and the prefs singleton is dropped after each test. Tests
 * do not require a main screen to exist. mainScreen resolves the route through LogisticsCenter,
 * and assertAskedForMain accepts either no started activity or one whose class matches the route.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.belnovia.housekeeper.App;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.login.ui.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.h5.nonetwork.NoNetworkFragment;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.util.AppUtils;
import host.ARouterReset;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void startRouterOnThisTestsApp() throws ReflectiveOperationException {
        ARouterReset.reinit(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetPrefs() {
        PrefsHelper.instance = null;
    }

    /** The activity that the route /view/main leads to, or null while no screen has that route. */
    private static String mainScreen() {
        try {
            Postcard postcard = new Postcard("/view/main", "view");
            // Fills in the destination from the route table, or throws NoRouteFoundException,
            // which is caught below.
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            return null;
        }
    }

    private static void assertAskedForMain() {
        // getNextStartedActivity consumes the recorded intent, so each call sees the next start.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String main = mainScreen();
        if (main == null) {
            assertNull(next);
        } else {
            assertEquals(main, next.getComponent().getClassName());
        }
    }

    @Test
    public void splashStartsThroughAppAndOpensMainWhenItsTimerEnds() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric's application is the App class, and its instance field points at it.
        assertSame(app, App.instance);
        assertEquals("1.0.0", AppUtils.versionName);
        assertNotNull(AppUtils.uniqueId);
        // Put in prefs before the splash starts; the later check on AuthConstants.token shows the
        // splash copies it from here.
        PrefsHelper.getInstance(app).putString("handsome_user_token", "token-1");

        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Not finished after 1.9 s but finished after 2.1 s, so the splash timer ends between the
        // two.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals("token-1", AuthConstants.token);
        assertAskedForMain();
    }

    @Test
    public void withoutNetworkTheFrameShowsTheNoNetworkPageAndRetryReachesTheActivity() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored before the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network makes the splash count as offline.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Fragment page = splash.getSupportFragmentManager().findFragmentById(R.id.fl_common_activity_content_wrapper);
        assertTrue(page instanceof NoNetworkFragment);
        assertTrue(page.isVisible());
        // Three seconds pass without finishing: the timer does not lead to main while the
        // no-network page shows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        page.getView().findViewById(R.id.img_have_no_network).performClick();
        // Idling for 0 ms runs only the tasks that are due now, so the page is hidden by the click
        // itself.
        ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        assertTrue(page.isHidden());
        // The same window as in the first test, counted from the retry.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertAskedForMain();
    }
}
