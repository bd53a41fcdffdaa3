/*
 * Toggles one message between collapsed and expanded, using the state ExpandPreDrawListener stored
 * in the adapter's expandStates for this position. State 2 becomes 3 with unlimited lines and a
 * collapse label; state 3 becomes 2 with MAX_COLLAPSED_LINES and an expand label.
 */
package app.message.listener;

import android.view.View;
import android.widget.TextView;

import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListAdapter;

/**
 * 点击"展开/收起"：折叠（2）与展开（3）互换；无需展开（1）或未量过的不处理
 */
public class ExpandClickListener implements View.OnClickListener {

    public final MessageListAdapter adapter;
    public final int position;
    public final TextView tvContent;
    public final TextView tvExpand;

    public ExpandClickListener(MessageListAdapter adapter, int position, TextView tvContent, TextView tvExpand) {
        this.adapter = adapter;
        this.position = position;
        this.tvContent = tvContent;
        this.tvExpand = tvExpand;
    }

    @Override
    public void onClick(View v) {
        Integer state = adapter.expandStates.get(position);
        // No state means the text has not been measured yet, and 1 means it fits, so the click
        // does nothing in either case.
        if (state == null || state == 1) {
            return;
        }
        if (state == 2) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvExpand.setText(R.string.app_lib_message_collapse);
            adapter.expandStates.put(position, 3);
        } else {
            tvContent.setMaxLines(ExpandPreDrawListener.MAX_COLLAPSED_LINES);
            tvExpand.setText(R.string.app_lib_message_expand);
            adapter.expandStates.put(position, 2);
        }
    }
}
