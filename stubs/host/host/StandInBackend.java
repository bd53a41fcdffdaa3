package host;

import android.content.Context;

import java.io.IOException;

import app.prefs.PrefsHelper;
import app.util2.AppUtils;
import server.StandInServer;

/**
 * The host's part (Robolectric): starts the stand-in backend on a free port and points the app's
 * own settings at it (sp_key_primary_base_url, sp_key_h5_common_url, sp_key_oss_endpoint through
 * PrefsHelper, then AppUtils.clearCaches, which reads them again). Tests call
 * {@link #start(Context)} and {@link #stop()}.
 */
public final class StandInBackend {

    private StandInBackend() {
    }

    public static StandInServer start(Context context) throws IOException {
        StandInServer server = StandInServer.start(0);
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
}
