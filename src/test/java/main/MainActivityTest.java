/*
 * Checks the main screen. With no token it forwards to login and finishes. After
 * StandInBackend.login it shows one navigation tab per fragment and resumes the workbench first,
 * and a workbench cell starts the activity routed at /view/ScheduleManage. assertStarted resolves
 * the route through the router instead of naming the class by hand.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.belnovia.housekeeper.MainActivity;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.IconGridBinding;
import app.workbench.ui.WorkbenchFragment;
import host.ARouterReset;
import host.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        AuthConstants.token = "";
        PrefsHelper.instance = null;
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Asserts that the activity of the route started. */
    private void assertStarted(String path) {
        // A hand-built Postcard has no destination until LogisticsCenter.completion looks the path
        // up in the route table; "view" is its group.
        Postcard postcard = new Postcard(path, "view");
        LogisticsCenter.completion(postcard);
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // one.
        assertEquals(postcard.getDestination().getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutATokenMainSendsTheUserToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Main finishes right away and the login screen is the activity it started.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainShowsItsTabsAndAWorkbenchEntryStartsItsRoute() throws Exception {
        // The token is stored before main is built, so main's check finds it.
        StandInBackend.login(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so posted fragment and tab setup finish before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // pageNavigation has one child view per fragment, in the same order, so index 0 is the
        // workbench tab.
        assertEquals(main.fragments.size(), main.binding.pageNavigation.getChildCount());
        assertEquals("工作台", ((TextView) main.binding.pageNavigation.getChildAt(0)).getText().toString());
        WorkbenchFragment workbench = (WorkbenchFragment) main.fragments.get(0);
        // Only the page being shown is resumed.
        assertTrue(workbench.isResumed());
        ((IconGridBinding) workbench.binding).firstCell.performClick();
        assertStarted("/view/ScheduleManage");
    }
}
