package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StandInNetworkTest {

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        server = StandInBackend.start(app);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        AuthConstants.token = "";
    }

    /** The test's own login; the app's login screen comes with its own issue. */
    private String login() throws Exception {
        String body = "{\"username\":\"staff01\",\"password\":\"44310512352b168a26735d763f699a31\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "daojia/v1/account/login/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JSON.parseObject(answer).getJSONObject("data").getString("token");
    }

    /** The profile call through the app's service, into a subscriber of the app's kind. */
    private UserInfoBean fetchUserInfo(AtomicInteger failureCode) {
        AtomicReference<UserInfoBean> result = new AtomicReference<>();
        FileUtils.createService(UserInfoApi.class).fetchUserInfo().blockingSubscribe(new GeneralObserverSubscriber<UserInfoBean>() {
            @Override
            public void handleServerSuccess(UserInfoBean data) {
                result.set(data);
            }

            @Override
            public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                failureCode.set(errorCode);
            }
        });
        return result.get();
    }

    @Test
    public void userInfoComesFromTheStandInThroughTheAppsService() throws Exception {
        AuthConstants.token = login();
        AtomicInteger failure = new AtomicInteger();

        UserInfoBean info = fetchUserInfo(failure);

        assertEquals("E1001", info.getEmpCode());
        assertEquals(0, failure.get());
    }

    @Test
    public void anUnknownTokenLogsTheUserOut() {
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        AuthConstants.token = "not-a-token";
        PrefsHelper.getInstance(app).putString("handsome_user_token", "not-a-token");
        AtomicInteger failure = new AtomicInteger();

        UserInfoBean info = fetchUserInfo(failure);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10000, failure.get());
        assertNull(info);
        assertEquals("", AuthConstants.token);
        assertEquals("", PrefsHelper.getInstance(app).getString("handsome_user_token", null));
        assertTrue(open.isFinishing());
    }
}
