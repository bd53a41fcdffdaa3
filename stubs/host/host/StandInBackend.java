package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StandInServer;

/**
 * The host's part (Robolectric): starts the stand-in backend on a free port and points the app's
 * own settings at it (sp_key_primary_base_url, sp_key_h5_common_url, sp_key_oss_endpoint through
 * PrefsHelper, then AppUtils.clearCaches, which reads them again). Tests call
 * {@link #start(Context)} and {@link #stop()}, and share its raw call, login and wait.
 */
public final class StandInBackend {

    /** The seeded account (staff01, password 123456 as the app sends it). */
    private static final String SEEDED_LOGIN = "{\"username\":\"staff01\",\"password\":\"44310512352b168a26735d763f699a31\"}";
    private static final long STEP_MILLIS = 10;

    private static StandInServer server;

    private StandInBackend() {
    }

    public static StandInServer start(Context context) throws IOException {
        server = StandInServer.start(0);
        // Robolectric gives every test a new application: PrefsHelper must not keep the last one's.
        PrefsHelper.instance = null;
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString("sp_key_primary_base_url", server.baseUrl());
        prefs.putString("sp_key_h5_common_url", server.h5Url());
        // The object store's endpoint: a host name, which the OSS SDK addresses CNAME-style (PUT /key).
        prefs.putString("sp_key_oss_endpoint", "http://localhost:" + server.port());
        AppUtils.clearCaches(context);
        return server;
    }

    public static void stop() {
        StandInServer.stop();
    }

    /**
     * Starts the server again on the same port (the app's settings stay), on a copy of its data
     * whose data.json the edit changed; the copy's folder. The server keeps no session of before.
     */
    public static File restart(Consumer<JSONObject> edit) throws IOException {
        File from = new File(System.getProperty("standin.dir", "stubs/server/server"));
        File dir = Files.createTempDirectory("standin").toFile();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File(from, "data.json").toPath()), StandardCharsets.UTF_8));
        edit.accept(data);
        Files.write(new File(dir, "data.json").toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        Files.copy(new File(from, "upgrade.apk").toPath(), new File(dir, "upgrade.apk").toPath());
        server = StandInServer.start(server.port(), dir);
        return dir;
    }

    /** The test's own POST of a JSON body to the server started last; the answer's text. */
    public static String post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Logs the seeded account in by a raw call and keeps its token where the app reads it; the token. */
    public static String login(Context context) throws IOException {
        String token = JSON.parseObject(post("daojia/v1/account/login/login", SEEDED_LOGIN))
                .getJSONObject("data").getString("token");
        PrefsHelper.getInstance(context).putString("handsome_user_token", token);
        return token;
    }

    /** The task as the server keeps it (its info call, with this token). */
    public static JSONObject task(String id, String token) throws IOException {
        return JSON.parseObject(post("daojia/v1/orderServer/orderServer/info",
                "{\"os_seq\":\"" + id + "\",\"token\":\"" + token + "\"}")).getJSONObject("data");
    }

    /**
     * Runs the main looper (and moves its clock on with the time, when advanceClock) until the
     * condition holds, for at most millis; whether it held. The condition is asked once a step.
     */
    public static boolean idleUntil(BooleanSupplier condition, long millis, boolean advanceClock) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long waited = 0; !condition.getAsBoolean(); waited += STEP_MILLIS) {
            if (waited >= millis) {
                return false;
            }
            Thread.sleep(STEP_MILLIS);
            if (advanceClock) {
                looper.idleFor(Duration.ofMillis(STEP_MILLIS));
            } else {
                looper.idle();
            }
        }
        return true;
    }

    /** Waits up to 5 s, on the looper's own clock, for the condition, and asserts that it came to hold. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 5000, false);
    }

    public static void waitFor(BooleanSupplier condition, long millis, boolean advanceClock) throws InterruptedException {
        assertTrue(idleUntil(condition, millis, advanceClock));
    }
}
