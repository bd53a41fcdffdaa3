package mine.message.ui;

import android.view.View;

import e.a.a.a.d.a_2;

//跳转至消息列表
public class MessageListClickListener implements View.OnClickListener {
    public final MessageCenterFragment fragment;

    public MessageListClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int type = fragment.unreadCount;
        a_2.c().b("/view/messageList")
                .withInt("_type", 1)
                .withInt("key_message_unread_count", type)
                .navigation();
    }
}
