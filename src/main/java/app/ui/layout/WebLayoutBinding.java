/*
 * Holds the views of a web page screen: a root RelativeLayout, a progress bar, content and footer
 * layouts, an error message text, a ViewSwitcher and a BaseWebView. The constructor keeps each
 * argument unchecked, and getRoot() hands back the root for the host to attach.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.base.ui.BaseWebView;

public final class WebLayoutBinding implements ViewBinding {
    /**
     * Three fields share the RelativeLayout type (root, contentLayout, footerLayout), so the order
     * of those constructor arguments matters.
     */
    public final RelativeLayout root;

    public final ProgressBar progressBar;

    public final RelativeLayout contentLayout;

    public final RelativeLayout footerLayout;

    public final TextView tvErrorMsg;

    public final ViewSwitcher viewSwitcher;

    public final BaseWebView webView;

    public WebLayoutBinding(RelativeLayout rootView, ProgressBar progressBar,
            RelativeLayout contentLayout, RelativeLayout footerLayout,
            TextView tvErrorMsg, ViewSwitcher viewSwitcher,
            BaseWebView webView) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.tvErrorMsg = tvErrorMsg;
        this.viewSwitcher = viewSwitcher;
        this.webView = webView;
    }
    /**
     * getRoot() always returns root, the view passed in as rootView.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
