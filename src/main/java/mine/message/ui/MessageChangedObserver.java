/*
 * Renders each MessageCenterBean emitted by the view model into the message center card. Only
 * items of message type 1 change the UI: they set the unread dot, store the count on the fragment
 * for the click listener, and replace the title when a comment is present.
 */
package mine.message.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.message.mine.model.MessageCenterBean;

public class MessageChangedObserver implements Observer {
    public final MessageCenterFragment fragment;

    public MessageChangedObserver(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        MessageCenterBean bean = (MessageCenterBean) o;
        // A null bean or list leaves the card exactly as it was.
        if (bean != null && bean.getList() != null) {
            for (MessageCenterBean.ListBean item : bean.getList()) {
                if (item.getMessageType() == 0) {
                    //类型0不处理
                } else if (item.getMessageType() == 1) {
                    // A total of 3 shows the dot and stores 3; a total of 0 hides it with GONE and
                    // stores 0. If several type-1 items arrive, the last one wins.
                    fragment.binding.messageCenterUnread
                            .setVisibility(item.getMessageTotal() > 0 ? View.VISIBLE : View.GONE);
                    fragment.unreadCount = item.getMessageTotal();
                    // An empty or null comment keeps the title that is already shown.
                    if (!TextUtils.isEmpty(item.getMessageComment())) {
                        fragment.binding.titleText.setText(item.getMessageComment());
                    }
                }
            }
        }
    }
}
