/*
 * Declares the page-load callbacks a WebViewClient forwards: the start and finish of loading, and
 * load errors with their code, description and failing URL.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 网页加载过程的回调（由 ManagedWebViewClient 转发）
 */
public interface WebListeners {

    /** 页面开始与结束加载 */
    interface WebPageLifeCycleListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }

    /** 页面加载出错 */
    interface WebErrorListener {
        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }
}
