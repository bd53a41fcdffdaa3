/*
 * Forwards page start, page finish and load errors to the listeners stored on the ManagedWebView
 * given at construction. The listener fields are read at each event, so a listener set later still
 * receives later events. A null listener drops its event.
 */
package app.main.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.web.ManagedWebView;

/**
 * 把页面开始、结束与出错转给 ManagedWebView 上登记的监听者
 */
public class ManagedWebViewClient extends WebViewClient {

    public final ManagedWebView webView;

    public ManagedWebViewClient(ManagedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base behaviour runs first, then the listener sees the event.
        super.onPageStarted(view, url, favicon);
        if (webView.pageLifeCycleListener != null) {
            webView.pageLifeCycleListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.pageLifeCycleListener != null) {
            webView.pageLifeCycleListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only this four-argument error callback is forwarded to errorListener.
        if (webView.errorListener != null) {
            webView.errorListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
