/*
 * Consumes a back key press by stepping the given web view one page back, but only when it has
 * history to return to.
 */
package app.h5.web;

import android.view.KeyEvent;
import android.view.View;

import com.syverio.common.base.ui.BaseWebView;

public class WebViewKeyListener implements View.OnKeyListener {

    public final BaseWebView webView;

    public WebViewKeyListener(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled; the matching key-up and all other keys return false so
        // other handlers still receive them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }
}
