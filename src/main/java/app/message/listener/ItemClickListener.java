/*
 * On a list tap, asks the message view model to mark the item read when its isRead flag is 0; the
 * item is taken from MessageListActivity's adapter by position.
 */
package app.message.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 点击未读消息：置为已读
 */
public class ItemClickListener implements OnItemClickListener {

    public final MessageListActivity activity;

    public ItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MessageListBean.ListBean item = activity.adapter.getItem(position);
        // Only 0 counts as unread; any other value is treated as read and skipped.
        if (item.getIsRead() == 0) {
            activity.viewModel.readMessage(item);
        }
    }
}
