/*
 * Stand-in for Baidu's statistics SDK (com.baidu.mobstat:mtj-sdk). The served jar cannot run under
 * Robolectric: its old bytecode fails verification once instrumented. Nothing is kept or sent.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setOaid(Context context, String id) {
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
