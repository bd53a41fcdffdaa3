/*
 * Measures a message's text once, just before its first draw, when the line count is known. More
 * than MAX_COLLAPSED_LINES collapses the text to that limit, shows the shadow and the expand
 * label, and records state 2. Otherwise the shadow is hidden and state 1 is recorded.
 * ExpandClickListener reads these states later, and MessageListObserver clears them when page 1
 * reloads.
 */
package app.message.listener;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListAdapter;

/**
 * 首次绘制前量出消息内容的行数：超过 10 行时折叠并显示"展开"，否则无需展开。结果记入 expandStates。
 */
public class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public static final int MAX_COLLAPSED_LINES = 10;

    public final MessageListAdapter adapter;
    public final TextView tvContent;
    public final View vShadow;
    public final TextView tvExpand;
    public final int position;

    public ExpandPreDrawListener(MessageListAdapter adapter, TextView tvContent, View vShadow, TextView tvExpand, int position) {
        this.adapter = adapter;
        this.tvContent = tvContent;
        this.vShadow = vShadow;
        this.tvExpand = tvExpand;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the measurement runs once per registration and later layout passes do
        // not repeat it.
        tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
        // For example, 12 lines are cut to 10 with state 2, while exactly 10 lines get state 1.
        if (tvContent.getLineCount() > MAX_COLLAPSED_LINES) {
            tvContent.setMaxLines(MAX_COLLAPSED_LINES);
            vShadow.setVisibility(View.VISIBLE);
            tvExpand.setText(R.string.app_lib_message_expand);
            adapter.expandStates.put(position, 2);
        } else {
            vShadow.setVisibility(View.GONE);
            adapter.expandStates.put(position, 1);
        }
        // Returning true lets this draw go ahead.
        return true;
    }
}
