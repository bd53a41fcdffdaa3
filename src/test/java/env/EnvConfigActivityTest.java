/*
 * Drives the environment-config screen, reached through its router path, to check two things.
 * Saving new base URLs sends later network calls to a second local HTTP server, clears the stored
 * token and closes the screen. An st index rewrites both URL fields. Every test opens the screen
 * with open(), which needs the router re-initialised and StandInBackend started in setUp first.
 * The second server records each request into otherCalls, and that list is what proves where a
 * call went.
 */
package env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnovia.housekeeper.common.EnvConfigActivity;
import com.belnovia.housekeeper.widget.ActivityManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.account.api.AccountApi;
import app.prefs.PrefsHelper;
import app.ui.binding.EnvConfigBinding;
import app.util.AppUtils;
import common.util.FileUtils;
import host.ARouterReset;
import host.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class EnvConfigActivityTest {

    private Application app;
    private HttpServer other;
    /**
     * A CopyOnWriteArrayList because the server's handler appends from its own thread while the
     * test thread reads the list.
     */
    private final List<String> otherCalls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Re-initialises the router with this test's Application before any navigation; open()
        // depends on it.
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        // A token is stored before the screen opens so the first test can see it erased; its last
        // assertion expects an empty string.
        PrefsHelper.getInstance(app).putString("handsome_user_token", "token-1");
        // A second server that records what reaches it.
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // Records only method and path, for example POST /daojia/v1/account/login/logout,
            // which is the exact form asserted later.
            otherCalls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length given is the UTF-8 byte count, not the character count. Every request
            // gets the same 200 JSON body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        other.stop(0);
        StandInBackend.stop();
        // Drops the PrefsHelper instance held in a static field, which would otherwise outlive
        // this test.
        PrefsHelper.instance = null;
    }

    private EnvConfigActivity open() {
        // Robolectric only records the intent started from the Application; it is read back below
        // and the screen is built by hand.
        ARouter.getInstance().build("/view/envConfig").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EnvConfigActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the binding is ready before the test
        // touches it.
        return Robolectric.buildActivity(EnvConfigActivity.class, intent).setup().get();
    }

    @Test
    public void savingNewBaseUrlSendsTheNextCallThereAndEndsTheSession() throws Exception {
        EnvConfigActivity activity = open();
        EnvConfigBinding binding = (EnvConfigBinding) activity.binding;
        // The server was bound to port 0, so the port the system picked is read back here.
        String url = "http://127.0.0.1:" + other.getAddress().getPort() + "/";

        binding.row3.performClick();
        binding.emailInput.setText(url);
        binding.phoneInput.setText(url + "h5/");
        // label4 saves. The screen then logs out in the background and finishes, so the loop below
        // has to poll.
        binding.label4.performClick();
        // Polls up to 100 times at 50 ms, about five seconds. Each sleep lets background work
        // finish, and each idle runs the main looper's queued callbacks.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // The screen's logout ended the old session on the old server; the next call goes to the new one.
        assertTrue(otherCalls.isEmpty());
        // blockingFirst waits for the logout reply; this request must reach the second server,
        // which shows the saved URL is used by services created afterwards.
        FileUtils.createService(AccountApi.class).logout().blockingFirst();
        assertEquals(List.of("POST /daojia/v1/account/login/logout"), otherCalls);
        assertEquals("dev", PrefsHelper.getInstance(app).getString("sp_key_cur_env", ""));
        assertEquals(url, PrefsHelper.getInstance(app).getString("sp_key_primary_base_url", ""));
        assertEquals(url + "h5/", AppUtils.h5CommonUrl);
        assertEquals("", PrefsHelper.getInstance(app).getString("handsome_user_token", ""));
    }

    @Test
    public void stIndexRewritesTheUrlsAndBackLeaves() {
        EnvConfigActivity activity = open();
        EnvConfigBinding binding = (EnvConfigBinding) activity.binding;

        // After row9 is clicked, entering 7 fills both URL fields at once, giving st7 hosts for
        // the mobile API and the h5 common URL.
        binding.row9.performClick();
        binding.noteInput.setText("7");
        assertEquals("https://st7-mobile-api.service.example", binding.urlInput.getText());
        assertEquals("https://st7-h5-common.service.example", binding.stateInput.getText());

        // Back leaves only this screen when another one is open below it.
        EnvConfigActivity top = open();
        top.onBackPressed();
        assertTrue(top.isFinishing());
        assertFalse(activity.isFinishing());

        // Back leaves the app when this screen is the only one open.
        ActivityManager.getInstance().activities.retainAll(List.of(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
