/*
 * Binds message items into rows that show a title, a relative time and content that can fold. It
 * keeps each row's fold state in expandStates, keyed by layout position. A row with no recorded
 * state gets an ExpandPreDrawListener that measures the fully expanded text. A row with a recorded
 * state has that state applied directly.
 */
package com.belnovia.housekeeper.business.message.messagelist.ui;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;

import app.message.listener.ExpandClickListener;
import app.message.listener.ExpandPreDrawListener;
import common.util.FileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing LoadMoreModule enables the adapter's getLoadMoreModule(), which the activity uses
 * for paging.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 记录Item 的收缩展开状态，key：position value：展开状态
     */
    public Map<Integer, Integer> expandStates = new HashMap<>();

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.setText(R.id.tvMessageTitle, item.getMessageTitle());
        TextView tvTime = helper.getView(R.id.tvTime);

        try {
            // messageTime is a string of seconds, so it is multiplied by 1000 to get milliseconds;
            // for example "120" becomes 120000. A null or non-numeric value throws
            // NumberFormatException and leaves the time blank.
            long time = 1000 * Long.parseLong(item.getMessageTime());
            tvTime.setText(FileUtils.formatRelativeTime(System.currentTimeMillis(), time));
        } catch (NumberFormatException e) {
            //时间无法解析时不显示
            tvTime.setText("");
        }
        // States are keyed by position, not by item, so they belong to whatever item occupies that
        // position.
        int position = helper.getLayoutPosition();
        Integer expandState = expandStates.get(position);
        TextView tvContent = helper.getView(R.id.tvMessageContent);
        TextView tvExpand = helper.getView(R.id.tvExpand);
        View vShadow = helper.getView(R.id.vShadow);
        // With no state yet, the content is shown at unlimited lines so the pre-draw listener can
        // measure its full height and choose the state.
        if (expandState == null) {
            //初始化或刷新后
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(this, tvContent, vShadow, tvExpand, position));
            //展开全部
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            //历史记录
            switch (expandState) {
                // State 1 means the text fits, so the shadow and toggle are hidden.
                case 1://无需展开
                    vShadow.setVisibility(View.GONE);
                    break;
                // State 2 means folded: the text is cut to MAX_COLLAPSED_LINES and the toggle
                // offers to expand.
                case 2://折叠
                    tvContent.setMaxLines(ExpandPreDrawListener.MAX_COLLAPSED_LINES);
                    vShadow.setVisibility(View.VISIBLE);
                    tvExpand.setText(R.string.app_lib_message_expand);
                    break;
                // State 3 means expanded: all lines are shown and the toggle offers to fold.
                case 3://展开
                    //展开全部
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    vShadow.setVisibility(View.VISIBLE);
                    tvExpand.setText(R.string.app_lib_message_collapse);
                    break;
                default:
                    break;
            }
        }
        tvContent.setText(item.getMessageComment());
        // A new click listener is set on each bind, because a recycled view may now hold a
        // different position.
        vShadow.setOnClickListener(new ExpandClickListener(this, position, tvContent, tvExpand));
    }


}
