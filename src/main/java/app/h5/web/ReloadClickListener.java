/*
 * Reloads the activity's web view on every click; BaseH5Activity attaches it to the content
 * layout, so tapping there reloads the page.
 */
package app.h5.web;

import android.view.View;

import app.ui.layout.WebLayoutBinding;

public class ReloadClickListener implements View.OnClickListener {

    public final BaseH5Activity activity;

    public ReloadClickListener(BaseH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((WebLayoutBinding) activity.binding).webView.reload();
    }
}
