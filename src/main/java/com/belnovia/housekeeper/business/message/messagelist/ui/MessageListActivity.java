/*
 * Shows a paged list of messages of one type. initViews wires a RecyclerView to a
 * MessageListAdapter with load-more and item-click listeners, registers observers on three
 * MessageViewModel LiveData streams, and requests the first page. The listener and observer
 * classes receive this activity, and loadMessageList lets them trigger loadData. When unreadCount
 * is positive, leaving through the title bar back icon or the hardware back key first asks the
 * view model to mark all messages of listType as read. Here the page finishes only in the error
 * callback; no finish is called for the success case.
 */
package com.belnovia.housekeeper.business.message.messagelist.ui;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.widget.loadmore.CustomLoadMoreView;

import app.message.listener.ItemClickListener;
import app.message.listener.LoadMoreListener;
import app.message.listener.MessageListObserver;
import app.message.listener.MessageReadObserver;
import app.message.listener.ReadAllObserver;
import app.message.viewmodel.MessageViewModel;
import app.ui.binding.RecyclerBinding;
import app.viewmodel.BaseViewModel;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

/**
 * 消息中心列表页面
 */
@Route(path = "/view/messageList")
public class MessageListActivity extends BaseActivity<RecyclerBinding> {

    /**
     * 消息类型
     */
    @Autowired(name = "_type")
    public int listType;

    /**
     * 消息未读数
     */
    @Autowired(name = "key_message_unread_count")
    public int unreadCount;

    public MessageViewModel viewModel;
    public MessageListAdapter adapter;
    /**
     * Page number sent with the next fetch, starting at 1; loadData reads it but does not change
     * it.
     */
    public int page = 1;


    @Override
    public RecyclerBinding createBinding() {
        // The numeric ids must refer to a layout whose root is a RelativeLayout, because of the
        // cast below, and to the RecyclerView inside it.
        View view = LayoutInflater.from(this).inflate(2131492906, null, false);
        RecyclerView recyclerView = view.findViewById(2131296706);
        // findViewById returns null when the id is absent, so the exception names the missing
        // resource instead of failing later.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131296706);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerBinding((RelativeLayout) view, recyclerView);
    }

    @Override
    public int getTitleResId() {
        return R.string.app_lib_message_center;
    }

    public NormalTitleBar titleBar;

    @Override
    public View createTitleView(TitleBarFactory factory) {
        // The returned title bar is cast to NormalTitleBar, so the factory must build that type
        // for this argument.
        titleBar = (NormalTitleBar) factory.create(513);
        // Only type 1 replaces the title with the platform notice string; other types keep the
        // default title.
        if (listType == 1) {
            String title = getResources().getString(R.string.app_lib_message_platform_notice);
            titleBar.title.setText(title);
        }
        // The listener is also stored in titleBar.leftClickListener, so other code can reuse the
        // same back behaviour.
        titleBar.leftIcon.setOnClickListener(titleBar.leftClickListener = v -> {
            // viewModel stays null until initViews sets it, so a click before that, or with no
            // unread messages, just finishes the page.
            if (unreadCount > 0 && viewModel != null) {
                viewModel.markAllRead(listType, new BaseViewModel.ErrorListener() {
                    @Override
                    public void onError(Throwable e, int code, String msg) {//全部已读异常
                        finish();
                    }
                });
            } else {
                finish();
            }
        });
        return titleBar.view;
    }


    @Override
    public void initViews() {
        adapter = new MessageListAdapter(R.layout.app_lib_message_item_message_list);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The custom load-more footer has to be set on the adapter's load-more module before
        // paging starts.
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(R.layout.app_lib_common_no_data_view);
        ((TextView) adapter.getEmptyLayout().findViewById(R.id.tvNoDataReminder)).setText(getResources().getString(R.string.app_lib_message_no_message_list));
        // Scrolling to the end calls this listener, which receives the activity so it can request
        // another page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));

        //消息列表
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.messageListLiveData.observe(this, new MessageListObserver(this));
        viewModel.readMessageLiveData.observe(this, new MessageReadObserver(this));
        viewModel.readAllLiveData.observe(this, new ReadAllObserver(this));

        // Runs last, after the observers are registered, so the first page's result has somewhere
        // to go.
        loadData();
    }


    /**
     * 请求消息列表
     */
    public final void loadData() {
        // The full-screen loading view appears only for the first page; later pages rely on the
        // load-more footer.
        if (page == 1) {
            showCommonLoading();
        }
        viewModel.fetchMessageList(page, listType);
    }

    /**
     * 请求指定页面的消息列表
     */
    public static void loadMessageList(MessageListActivity activity) {
        activity.loadData();
    }

    /**
     * 有未读消息时，返回键先将全部消息置为已读
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not close the page
        // while the mark-all-read request runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && unreadCount > 0 && viewModel != null) {
            viewModel.markAllRead(listType, new BaseViewModel.ErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {//全部已读异常
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
