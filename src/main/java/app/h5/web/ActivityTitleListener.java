package app.h5.web;

import app.webview.WebChromeListeners.TitleChangedListener;

/**
 * Holds the activity it was created for.
 */
public class ActivityTitleListener implements TitleChangedListener {
    public final BaseH5Activity activity;

    public ActivityTitleListener(BaseH5Activity activity) {
        this.activity = activity;
    }
}
