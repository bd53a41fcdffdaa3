/*
 * Shows the user's appraisals in a pull-to-refresh list, fetched ten at a time. initViews
 * registers showAppraises on the view model's appraiseListResult and starts the first load, then
 * attaches the adapter over beans and the refresh and load-more listeners. loadAppraises reuses a
 * single request form, stamps the current page on it and fetches on an IO thread, delivering back
 * on the main thread. On failure it lowers the page counter. showAppraises replaces beans for page
 * 1 and appends for later pages, then stops both spinners.
 */
package com.belnovia.housekeeper.business.work.appraise.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import common.util.FileUtils;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.appraise.model.ReqUserAppraiseForm;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import app.workbench.appraise.viewmodel.AppraiseListObserver;
import app.workbench.appraise.viewmodel.AppraiseViewModel;
import app.ui.binding.RefreshListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价
 */
@Route(path = "/view/UserAppraise")
public class UserAppraiseActivity extends BaseActivity<RefreshListBinding> {

    public AppraiseViewModel viewModel;
    public ReqUserAppraiseForm requestForm;
    public UserAppraiseListAdapter adapter;
    /**
     * Handed to the adapter's constructor. showAppraises changes it in place and then notifies the
     * adapter, so the field is never reassigned.
     */
    public List<UserAppraiseListBean.ListBean> beans = new ArrayList<>();
    /**
     * 1-based page counter. Load-more raises it before fetching, and pull-to-refresh sets it back
     * to 1.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public RefreshListBinding createBinding() {
        return RefreshListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getTitleResId() {
        return R.string.title_my_appraise;
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(AppraiseViewModel.class);
        viewModel.appraiseListResult.observe(this, this::showAppraises);

        // Results arrive through observeOn(mainThread), so they are handled only after initViews
        // returns and the adapter below is already set.
        loadAppraises();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter =  new UserAppraiseListAdapter(R.layout.item_user_appraise_list, beans);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            loadAppraises();
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 makes the response come back with page 1, so showAppraises
            // replaces beans instead of appending.
            page = 1;
            requestForm.setPage(page);
            loadAppraises();
        });
    }

    public final void loadAppraises() {
        // The form is built once and reused, and only page and pageSize change between calls.
        if (requestForm == null) {
            requestForm = new ReqUserAppraiseForm();
            requestForm.setCommentListScene(3);
        }
        requestForm.setPage(page);
        requestForm.setPageSize(pageSize);
        // Subscribes on the IO scheduler, observes on the main thread, and goes through
        // FileUtils.bindLifecycle(viewModel) before the observer gets the result or the error
        // callback.
        viewModel.appraiseApi.fetchAppraiseList(requestForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new AppraiseListObserver(viewModel, (error, errorCode, errorMessage) -> {
                    // A failed page is asked again on the next load-more; the spinners stop.
                    if (page > 1) {
                        // For example, if a load-more for page 3 fails, page drops back to 2, and
                        // the next load-more asks for 3 again. Page 1 is never lowered.
                        page = page - 1;
                    }
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }));
    }

    public void showAppraises(UserAppraiseListBean result) {
        // The branch follows the page the response reports, not the local counter.
        if (result.getPage() == 1) {
            if (result.getList() != null && result.getList().size() > 0) {
                beans.clear();
                beans.addAll(result.getList());
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page drops what the list held and sets the empty view.
                beans.clear();
                adapter.notifyDataSetChanged();
                // A fresh empty view is inflated for every empty first page.
                View emptyView = View.inflate(this, R.layout.include_empty_common, null);
                adapter.setEmptyView(emptyView);
            }
        } else if (result.getList() != null) {
            // Later pages append, and a null list adds nothing. The spinners still stop below in
            // either case.
            beans.addAll(result.getList());
            adapter.notifyDataSetChanged();
        }
        // Both spinners are stopped because this method cannot tell whether a refresh or a
        // load-more started the request.
        binding.refreshLayout.finishRefresh();
        // 结束加载更多，距上次打开不足 300ms 时延迟到满 300ms
        binding.refreshLayout.finishLoadMore();
    }
}
