package app.h5.web;

import android.webkit.WebView;

import app.webview.WebChromeListeners.TitleChangedListener;

/**
 * Holds the activity it was created for.
 */
public class ActivityTitleListener implements TitleChangedListener {
    public final BaseH5Activity activity;

    public ActivityTitleListener(BaseH5Activity activity) {
        this.activity = activity;
    }

    /** The page's title replaces the loading text of the title bar. */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.loadingBinding != null) {
            activity.loadingBinding.title.setText(title);
        }
    }
}
