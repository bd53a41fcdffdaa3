/*
 * Load-more callback that raises MessageListActivity's page number before requesting;
 * MessageListObserver lowers it again if that page fails.
 */
package app.message.listener;

import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 加载更多：请求下一页
 */
public class LoadMoreListener implements OnLoadMoreListener {

    public final MessageListActivity activity;

    public LoadMoreListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        MessageListActivity.loadMessageList(activity);
    }
}
