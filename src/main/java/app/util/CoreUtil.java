/*
 * Stateless static helpers; logging goes only to Logcat. collectDeviceInfo builds query-style text
 * that buildXInfo prefixes with the package name. generateScode hashes the package, a getTimestamp
 * value and the query together.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.core.RouteException;

/**
 * Helpers of the route requests: error log, call statistics, the X-INFO text, the signature
 * (scode) and the server's error codes.
 */
public class CoreUtil {
    public static void logError(Throwable throwable, String className, String methodName) {
        Log.e("CoreUtil", className + "." + methodName, throwable);
    }

    public static void recordCallStat(Context context, String path, long durationMillis, boolean success) {
        // Writes a debug line such as "/path 120ms ok"; the context is not used.
        Log.d("CoreUtil", "/" + path + " " + durationMillis + "ms " + (success ? "ok" : "failed"));
    }

    /** Device model and Android release, with the ANDROID_ID and the network operator when asked. */
    public static String collectDeviceInfo(Context context, boolean withDeviceId, boolean withOperator) {
        StringBuilder info = new StringBuilder("model=").append(Build.MODEL).append("&os=").append(Build.VERSION.RELEASE);
        if (withDeviceId) {
            // ANDROID_ID can be null, and StringBuilder then appends the text "null".
            info.append("&deviceid=").append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        if (withOperator) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager gives an empty operator value.
            info.append("&operator=").append(telephony == null ? "" : telephony.getNetworkOperatorName());
        }
        return info.toString();
    }

    public static String buildXInfo(Context context, String deviceInfo) {
        // For example, deviceInfo "model=M&os=R" gives "package=<pkg>&model=M&os=R".
        return "package=" + context.getPackageName() + "&" + deviceInfo;
    }

    public static String getTimestamp() {
        // Milliseconds since the epoch, as decimal text.
        return String.valueOf(System.currentTimeMillis());
    }

    /** MD5 (lower-case hex) of the package name, the timestamp and the sorted query, joined by ":". */
    public static String generateScode(Context context, String timestamp, String sortedQuery) throws Exception {
        String text = context.getPackageName() + ":" + timestamp + ":" + sortedQuery;
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x prints every byte, negative ones included, as two hex digits, so byte -1 gives
            // "ff" and the 16 MD5 bytes give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** 0 and 10000 are success; any other code fails with the server's message. */
    public static void checkErrorCode(int code, String message) throws RouteException {
        // For example, 10001 throws a RouteException whose errorCode is 10001 and whose message is
        // the server's.
        if (code != 0 && code != 10000) {
            RouteException e = new RouteException(message);
            e.errorCode = code;
            throw e;
        }
    }
}
