/*
 * Click handler on the message center card that opens the message list route with type 1 and the
 * unread count last recorded on the fragment.
 */
package mine.message.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

//跳转至消息列表
public class MessageListClickListener implements View.OnClickListener {
    public final MessageCenterFragment fragment;

    public MessageListClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it reflects the most recent type-1 total, or 0 before any has
        // arrived.
        int unreadCount = fragment.unreadCount;
        ARouter.getInstance().build("/view/messageList")
                .withInt("_type", 1)
                .withInt("key_message_unread_count", unreadCount)
                .navigation();
    }
}
