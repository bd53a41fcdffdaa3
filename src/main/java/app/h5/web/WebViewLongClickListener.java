/*
 * Consumes every long press by returning true, so the view's default long-press handling never
 * runs.
 */
package app.h5.web;

import android.view.View;

import com.syverio.common.base.ui.BaseWebView;

public class WebViewLongClickListener implements View.OnLongClickListener {

    public final BaseWebView webView;

    public WebViewLongClickListener(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
