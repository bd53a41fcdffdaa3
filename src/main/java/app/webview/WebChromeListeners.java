/*
 * Declares the three callback contracts that a WebChromeClient forwards to: load progress, page
 * title and file selection for upload. Each is a separate nested interface, so a screen implements
 * only the ones it needs.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页进度、标题与选择文件的回调（由 ManagedWebView 的 WebChromeClient 转发）
 */
public interface WebChromeListeners {

    /** 加载进度 0-100 */
    interface WebProgressListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    /** 收到页面标题 */
    interface TitleChangedListener {
        void onReceivedTitle(WebView view, String title);
    }

    /** 页面要求选择文件上传 */
    interface FileChooserListener {
        /** 旧版 WebView 的单文件选择 */
        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

        /**
         * Follows WebChromeClient.onShowFileChooser: returning true means the chooser is handled
         * here, and filePathCallback must later receive the picked Uris or null.
         */
        boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);
    }
}
