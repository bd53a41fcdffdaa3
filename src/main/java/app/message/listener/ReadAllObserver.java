/*
 * Works on the owning MessageListActivity through its public adapter and unreadCount fields, then
 * finishes it. The Integer passed to onChanged is never read.
 */
package app.message.listener;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;

/**
 * 全部已读成功（返回时发起）：列表中的消息都记为已读，未读数清零，然后关闭页面
 */
public class ReadAllObserver implements Observer<Integer> {

    public final MessageListActivity activity;

    public ReadAllObserver(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer type) {
        // Every adapter item is marked, whatever type was sent. Items change in place and the list
        // is not redrawn, since finish() follows at once.
        for (MessageListBean.ListBean item : activity.adapter.getData()) {
            item.setIsRead(1);
        }
        activity.unreadCount = 0;
        activity.finish();
    }
}
