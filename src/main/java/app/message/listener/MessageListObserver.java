/*
 * Applies one page result to the message list, using activity.page to tell the first page from
 * later ones.
 */
package app.message.listener;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import app.message.viewmodel.MessageViewModel;

/**
 * 一页消息到达：第一页替换列表，之后的页追加；取完时结束加载更多。请求失败（null）时退回页码。
 */
public class MessageListObserver implements Observer<MessageListBean> {

    public final MessageListActivity activity;

    public MessageListObserver(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MessageListBean bean) {
        // Hidden for every result, including failures.
        activity.hideCommonLoading();
        BaseLoadMoreModule loadMore = activity.adapter.getLoadMoreModule();
        if (bean == null) {
            // A failed first page has no load-more state to undo, so only later pages are stepped
            // back: page 3 failing returns to 2, and the next load-more asks for 3 again.
            if (activity.page > 1) {
                activity.page--;
                loadMore.loadMoreFail();
            }
            return;
        }
        // A null list counts as empty, which also ends load-more below.
        List<MessageListBean.ListBean> list = bean.getList() == null ? new ArrayList<>() : bean.getList();
        if (activity.page == 1) {
            // Expand states are keyed by position, so a fresh first page must drop the old ones.
            activity.adapter.expandStates.clear();
            activity.adapter.setList(list);
        } else {
            activity.adapter.addData(list);
        }
        // Ends when the page came back short, with fewer than PAGE_SIZE items, or when the loaded
        // count has reached the server's total.
        if (list.size() < MessageViewModel.PAGE_SIZE || activity.adapter.getData().size() >= bean.getTotal()) {
            loadMore.loadMoreEnd();
        } else {
            loadMore.loadMoreComplete();
        }
    }
}
