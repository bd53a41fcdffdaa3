/*
 * Writes one error-level line under the tag ErrorReporter; nothing is thrown or sent.
 */
package app.route;

import android.util.Log;

/**
 * Reports a failed request to the log: which SDK (may be null), the request path, the message,
 * the call's key, and the error code.
 */
public class ErrorReporter {
    public static void report(SdkInfo sdkInfo, String path, String message, String info, String extra, String code) {
        // A null sdkInfo gives an empty prefix, so the line begins with " /path code=".
        String sdk = sdkInfo == null ? "" : sdkInfo.product + " " + sdkInfo.version;
        Log.e("ErrorReporter", sdk + " /" + path + " code=" + code + " " + message + " " + info + " " + extra);
    }
}
