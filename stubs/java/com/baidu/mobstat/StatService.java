/*
 * Stand-in for Baidu's statistics SDK (com.baidu.mobstat:mtj-sdk). The served jar cannot run under
 * Robolectric: its old bytecode fails verification once instrumented. Nothing is sent anywhere;
 * it keeps the pages open now and the events recorded, per process.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StatService {
    public static final Set<String> openPages = new LinkedHashSet<>();
    public static final List<String> events = new ArrayList<>();
    public static String oaid;

    public static synchronized void onPageStart(Context context, String pageName) {
        openPages.add(pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        openPages.remove(pageName);
    }

    public static synchronized void onResume(Activity activity) {
        openPages.add(activity.getClass().getName());
    }

    public static synchronized void onPause(Activity activity) {
        openPages.remove(activity.getClass().getName());
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }

    public static void setOaid(Context context, String id) {
        oaid = id;
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
