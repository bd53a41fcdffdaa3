/*
 * Clickable span for one link: it paints text with its LinkConfig's color and underline flag, and
 * on click it redraws the widget and passes the config to the config's listener.
 */
package app.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syverio.common.widgets.spannabletextview.SpannableTextView;

/**
 * 链接点击
 *
 */

public class LinkSpan extends ClickableSpan {

    public final SpannableTextView textView;
    public final LinkConfig config;

    @Override
    public void onClick(View widget) {
        widget.invalidate();
        // clickListener must be set on the Builder before the span can be clicked, since it is
        // called with no null check.
        config.clickListener.onLinkClick(widget, config);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(config.textColor);
        ds.setUnderlineText(config.underline);

    }

    public LinkSpan(SpannableTextView textView, LinkConfig config) {
        this.textView = textView;
        this.config = config;
    }
}
