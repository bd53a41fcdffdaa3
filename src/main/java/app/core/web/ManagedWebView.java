/*
 * A WebView that stores one listener per page event and forwards events to whichever listener is
 * set. The chrome client installed in the constructor delivers progress, title and file-chooser
 * events. ManagedWebViewClient reads pageLifeCycleListener and errorListener from this view for
 * page start, finish and errors; that client is not installed here, so it must be set on the view
 * for those two listeners to fire. Any listener may be null, and then its event is dropped.
 * Replacing the chrome client through setWebChromeClient cuts off the three chrome listeners.
 */
package app.core.web;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.WebChromeListeners.FileChooserListener;
import app.webview.WebChromeListeners.TitleChangedListener;
import app.webview.WebChromeListeners.WebProgressListener;
import app.webview.WebListeners.WebErrorListener;
import app.webview.WebListeners.WebPageLifeCycleListener;

/**
 * 持有页面回调的 WebView：页面生命周期与错误由 ManagedWebViewClient 转来，进度、标题与选择文件由
 * 自己的 WebChromeClient（chromeClient，统计也跟踪它）转给监听者
 */
public class ManagedWebView extends WebView {

    public WebPageLifeCycleListener pageLifeCycleListener;
    public WebErrorListener errorListener;
    public WebProgressListener progressListener;
    public TitleChangedListener titleListener;
    public FileChooserListener fileChooserListener;

    /**
     * Built by the field initializer, so it already exists when the constructor body passes it to
     * setWebChromeClient.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressListener != null) {
                progressListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleListener != null) {
                titleListener.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // With no listener this returns false, which tells WebView the chooser request was not
            // taken.
            return fileChooserListener != null && fileChooserListener.onShowFileChooser(view, callback, params);
        }

        // 旧版 WebView 调用的隐藏方法
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Only the accept type is forwarded; the capture argument is not passed on.
            if (fileChooserListener != null) {
                fileChooserListener.openFileChooser(uploadMsg, acceptType);
            }
        }
    };

    public ManagedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed once at construction; the setters below only swap listener fields, so they
        // work before or after a page loads.
        setWebChromeClient(chromeClient);
    }

    public void setOnWebPageLifeCycleListener(WebPageLifeCycleListener listener) {
        pageLifeCycleListener = listener;
    }

    public void setOnErrorListener(WebErrorListener listener) {
        errorListener = listener;
    }

    public void setOnProgressChangedListener(WebProgressListener listener) {
        progressListener = listener;
    }

    public void setOnReceivedTitleListener(TitleChangedListener listener) {
        titleListener = listener;
    }

    public void setOpenFileChooserCallBack(FileChooserListener listener) {
        fileChooserListener = listener;
    }
}
