/*
 * Runs the app's profile request through the service that FileUtils.createService builds, against
 * the StandInBackend under Robolectric. Each test starts the backend in setUp and stops it in
 * tearDown. The static AuthConstants.token is reset in tearDown because it is shared by every test
 * in the process. fetchUserInfo blocks on the call and splits the outcome into a returned bean on
 * success and a caller-supplied error code on failure. One test logs in for a real token; the
 * other plants an unknown token and checks that the failure path clears the token, clears prefs
 * and finishes an open activity.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belnovia.housekeeper.business.mine.model.UserInfoBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import common.util.FileUtils;
import host.ARouterReset;
import host.StandInBackend;
import mine.userinfo.api.UserInfoApi;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StandInNetworkTest {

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
        // Cleared here as well, so a token set by one test never reaches the next test's calls.
        AuthConstants.token = "";
    }

    /** The profile call through the app's service, into a subscriber of the app's kind. */
    private UserInfoBean fetchUserInfo(AtomicInteger failureCode) {
        // Stays null unless handleServerSuccess runs, so a failed call returns null, as the second
        // test asserts.
        AtomicReference<UserInfoBean> result = new AtomicReference<>();
        // blockingSubscribe delivers the whole call on the test thread and returns only after the
        // subscriber has had its terminal event, so both holders are settled before result is
        // read.
        FileUtils.createService(UserInfoApi.class).fetchUserInfo().blockingSubscribe(new GeneralObserverSubscriber<UserInfoBean>() {
            @Override
            public void handleServerSuccess(UserInfoBean data) {
                result.set(data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                // The AtomicInteger starts at 0, so a caller sees 0 when this handler never ran;
                // the first test relies on that.
                failureCode.set(errorCode);
            }
        });
        return result.get();
    }

    @Test
    public void userInfoComesFromTheStandInThroughTheAppsService() throws Exception {
        // The login token goes into the static field that the app's requests read.
        AuthConstants.token = StandInBackend.login(app);
        AtomicInteger failure = new AtomicInteger();

        UserInfoBean info = fetchUserInfo(failure);

        assertEquals("E1001", info.getEmpCode());
        assertEquals(0, failure.get());
    }

    @Test
    public void anUnknownTokenLogsTheUserOut() {
        // An activity is kept open so the logout can be seen finishing it.
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        AuthConstants.token = "not-a-token";
        // The stored copy of the token is set too, so the test can check that both copies are
        // cleared.
        PrefsHelper.getInstance(app).putString("handsome_user_token", "not-a-token");
        AtomicInteger failure = new AtomicInteger();

        UserInfoBean info = fetchUserInfo(failure);
        // Runs the work the failure handling posted to the main looper; the token, prefs and
        // finishing checks below depend on it having run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StandInServer.TOKEN_INVALID, failure.get());
        assertNull(info);
        assertEquals("", AuthConstants.token);
        // Expects the empty string, not removal: with a null default, a removed key would read
        // back as null.
        assertEquals("", PrefsHelper.getInstance(app).getString("handsome_user_token", null));
        assertTrue(open.isFinishing());
    }
}
