/*
 * Lowers MessageListActivity's unreadCount by one for each item reported as read.
 */
package app.message.listener;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;

/**
 * 一条消息已置为已读：未读数减一
 */
public class MessageReadObserver implements Observer<MessageListBean.ListBean> {

    public final MessageListActivity activity;

    public MessageReadObserver(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MessageListBean.ListBean item) {
        // The guard keeps the count at 0 when more read reports arrive than unread messages were
        // counted.
        if (activity.unreadCount > 0) {
            activity.unreadCount--;
        }
    }
}
