/*
 * Callback that receives the tapped view together with the LinkConfig of the tapped link.
 */
package app.link.listener;

import android.view.View;

import app.link.LinkConfig;

/**
 * 链接点击事件
 *
 */

public interface LinkClickListener {
    void onLinkClick(View view, LinkConfig config);
}
