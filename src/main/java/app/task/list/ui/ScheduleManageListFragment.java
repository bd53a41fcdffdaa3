/*
 * Shows one tab of the schedule management screen as a paged task list, with four buttons that
 * pick a date range or open a filter. initView reads the tab position from the arguments and wires
 * the view model's LiveData, event-bus events and click listeners, then calls loadData. loadData
 * fetches filter items on tab 1 and calls requestScheduleList, which builds the request from the
 * fragment's public filter fields. Listeners drive the fragment through the static helpers: each
 * selectTabNAndReload clears the filter selection, resets the query fields, restarts at page 1,
 * highlights one button and reloads.
 */
package app.task.list.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import schedule.list.viewmodel.FilterObserver;
import schedule.list.viewmodel.ScheduleListObserver;
import schedule.list.viewmodel.ScheduleManageViewModel;
import app.lib.common.base.ui.BaseFragment;
import app.viewmodel.BaseViewModel;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.tasklist.api.TaskFilterForm;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleListForm;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageListAdapter;
import com.belnovia.housekeeper.widget.filter.FilterBean;
import com.belnovia.housekeeper.widget.filter.FilterDialogFragment;
import com.belnovia.housekeeper.widget.loadmore.CustomLoadMoreView;

import app.ui.binding.ButtonBarBinding;
import common.util.FileUtils;

/**
 * 功能：日程管理页面的内容页面.
 */
public class ScheduleManageListFragment extends BaseFragment<ButtonBarBinding> {

    public ScheduleManageListAdapter listAdapter;

    public ScheduleManageViewModel viewModel;
    public int taskType;

    /**
     * 1-based page number sent with each request; the error handler marks a load-more failure only
     * when it is above 1.
     */
    public int page = 1;
    /**
     * Created lazily and reused by FilterButtonClickListener.
     */
    public FilterDialogFragment filterDialogFragment;
    /**
     * Filter groups shown in the dialog; clearFilterSelection unchecks their items and the dialog
     * works on a copy.
     */
    public TaskFilterBean filterBean;

    /**
     * Read from the "key_tab_position" argument; 0 gives taskType 1 and any other value gives
     * taskType 2.
     */
    public int tabPosition;//标签对应的下标

    /**
     * Sent as the request's date type: the tab helpers set 1, 2 or 3, and resetFilterState sets 0.
     */
    public int dateType;
    public String categoryId;
    public String status;
    public int empCommentTime;
    /**
     * Start and end of the comment-time range sent with the request; both are 0 after a reset.
     */
    public long empCommentTimeStart;
    public long empCommentTimeEnd;

    public ScheduleManageListFragment() {
    }

    /**
     * Reloads with the current page and filters, without resetting anything or fetching filter
     * items.
     */
    public static void requestList(ScheduleManageListFragment fragment) {
        fragment.requestScheduleList(false);
    }

    /**
     * The reset runs before dateType is assigned, because resetFilterState sets dateType to 0 and
     * would overwrite it. Example: tab index 3 highlights the secondary button and requests
     * dateType 3.
     */
    public static void selectTab3AndReload(ScheduleManageListFragment fragment) {
        fragment.clearFilterSelection();
        fragment.resetFilterState();
        fragment.page = 1;
        fragment.selectTab(3);
        fragment.dateType = 3;
        fragment.requestScheduleList(false);
    }

    /**
     * dateType is left at 0 from resetFilterState, which is the value the "all dates" request
     * sends.
     */
    public static void selectTab0AndReload(ScheduleManageListFragment fragment) {
        fragment.clearFilterSelection();
        fragment.resetFilterState();
        fragment.page = 1;
        fragment.selectTab(0);
        fragment.requestScheduleList(false);
    }

    public static void selectTab1AndReload(ScheduleManageListFragment fragment) {
        fragment.clearFilterSelection();
        fragment.resetFilterState();
        fragment.page = 1;
        fragment.selectTab(1);
        fragment.dateType = 1;
        fragment.requestScheduleList(false);
    }

    public static void selectTab2AndReload(ScheduleManageListFragment fragment) {
        fragment.clearFilterSelection();
        fragment.resetFilterState();
        fragment.page = 1;
        fragment.selectTab(2);
        fragment.dateType = 2;
        fragment.requestScheduleList(false);
    }

    /**
     * Unlike requestList, this goes through loadData, so page returns to 1 and tab 1 also
     * refetches its filter items.
     */
    public static void reloadData(ScheduleManageListFragment fragment, boolean isLoadMore) {
        fragment.loadData(isLoadMore);
    }

    @Override
    public ButtonBarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Checks each required child in a fixed order. missingId always names the view currently
        // being looked up, so the exception reports the first view that is absent.
        View view = inflater.inflate(R.layout.button_bar, container, false);
        int missingId = R.id.primary_button;
        SuperButton primaryButton = (SuperButton) view.findViewById(R.id.primary_button);
        if (primaryButton != null) {
            missingId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.secondary_button;
                    SuperButton secondaryButton = (SuperButton) view.findViewById(R.id.secondary_button);
                    if (secondaryButton != null) {
                        missingId = R.id.tertiary_button;
                        SuperButton tertiaryButton = (SuperButton) view.findViewById(R.id.tertiary_button);
                        if (tertiaryButton != null) {
                            missingId = R.id.quaternary_button;
                            SuperButton quaternaryButton = (SuperButton) view.findViewById(R.id.quaternary_button);
                            if (quaternaryButton != null) {
                                // The cast assumes the root of R.layout.button_bar is a
                                // LinearLayout.
                                return new ButtonBarBinding((LinearLayout) view, primaryButton, refreshLayout, recyclerView, secondaryButton, tertiaryButton, quaternaryButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form of the missing ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(View view) {
        // ViewModelProvider(this) scopes the view model to this fragment, so each tab instance
        // gets its own filter and list data.
        viewModel = new ViewModelProvider(this).get(ScheduleManageViewModel.class);
        viewModel.filterData.observe(this, new FilterBeanObserver(this));
        viewModel.scheduleListData.observe(this, new TaskListObserver(this));

        // Both event-bus subscriptions follow this fragment's lifecycle. What they do on an event
        // is defined in AppraiseCommentedObserver and AppraiseNotCommentedObserver.
        LiveEventBus.get("appraise_employer_success", AppraiseEmployerSuccessBean.class).observe(this, new AppraiseCommentedObserver(this));
        LiveEventBus.get("complete_server_success", AppraiseEmployerSuccessBean.class).observe(this, new AppraiseNotCommentedObserver(this));

        // Without arguments tabPosition stays 0, so the fragment behaves as the first tab with
        // taskType 1.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("key_tab_position");
        }

        taskType = tabPosition == 0 ? 1 : 2;

        binding.refreshLayout.setOnRefreshListener(new TaskListRefreshListener(this));
        binding.refreshLayout.setReboundDuration(1000);
        // Load-more is turned off on the refresh layout, leaving it to pull-to-refresh only.
        binding.refreshLayout.setEnableLoadMore(false);

        // On tab 0 the secondary button is labelled with R.string.filter but runs
        // NextSevenDaysClickListener. Other tabs label it R.string.screen and open the filter
        // dialog.
        if (tabPosition == 0) {
            binding.secondaryButton.setText(getResources().getString(R.string.filter));
            binding.secondaryButton.setOnClickListener(new NextSevenDaysClickListener(this));

        } else {
            binding.secondaryButton.setText(getResources().getString(R.string.screen));
            binding.secondaryButton.setOnClickListener(new FilterButtonClickListener(this));

        }


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        listAdapter = new ScheduleManageListAdapter(R.layout.item_schedule_manage);
        binding.recyclerView.setAdapter(listAdapter);

        listAdapter.setEmptyView(R.layout.view_status_empty);   //set empty view
        listAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());  //set custom load more view

        listAdapter.setOnItemClickListener(new ScheduleItemClickListener(this));

        listAdapter.setOnItemChildClickListener(new TaskItemChildClickListener(this));

        binding.primaryButton.setOnClickListener(new AllDatesClickListener(this));
        binding.tertiaryButton.setOnClickListener(new TodayClickListener(this));
        binding.quaternaryButton.setOnClickListener(new TomorrowClickListener(this));

        // Initial load runs after all listeners and the adapter are in place, so the first
        // response has an adapter to fill.
        loadData(false);
    }

    /**
     * page is forced back to 1 on every call, so isLoadMore here only decides whether
     * requestScheduleList shows the loading overlay.
     */
    public final void loadData(boolean isLoadMore) {
        page = 1;

        // Only tab 1 fetches filter items, with isHistoryDat set to 1. The result reaches
        // viewModel.filterData through FilterObserver. This request and the list request run
        // independently, so either may finish first.
        if (tabPosition == 1) {
            TaskFilterForm form = new TaskFilterForm();
            form.setIsHistoryDat(1);
            FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.taskApi.getFilterItems(form)))
                    .as(FileUtils.bindLifecycle(viewModel)).subscribe(new FilterObserver(viewModel));
        }

        requestScheduleList(isLoadMore);
    }


    public final void requestScheduleList(boolean isLoadMore) {
        // The overlay appears only for a first-page, non-load-more request. For example, page 1
        // with isLoadMore false shows it, and page 1 with isLoadMore true does not.
        if (page == 1 && !isLoadMore) {
            showCommonLoading();
        }

        // On failure the loading is hidden and the refresh layout's refresh is finished. For pages
        // above 1 the adapter also marks the load-more as failed.
        BaseViewModel.ErrorListener errorListener = new BaseViewModel.ErrorListener() {
            @Override
            public void onError(Throwable e, int errorCode, String errorMsg) {
                hideCommonLoading();
                binding.refreshLayout.finishRefresh();

                if (page > 1) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        };

        ReqScheduleListForm form = new ReqScheduleListForm();
        // Page size is fixed at 10 rows per request.
        form.setPageSize(10);
        form.setPage(page);
        form.setTaskType(taskType);
        form.setDateType(dateType);
        // After resetFilterState, status and categoryId are sent as empty strings, not null.
        form.setStatus(status);
        form.setCategoryId(categoryId);
        form.setEmpCommentTime(empCommentTime);
        form.setEmpCommentTimeStart(empCommentTimeStart);
        form.setEmpCommentTimeEnd(empCommentTimeEnd);
        // The request runs on the IO scheduler and delivers on the main thread, where
        // ScheduleListObserver can set LiveData. Its lifetime is bound to the view model. A
        // successful list updates scheduleListData. A failure or a response without a list calls
        // errorListener.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.scheduleApi.fetchScheduleList(form)))
                .as(FileUtils.bindLifecycle(viewModel)).subscribe(new ScheduleListObserver(viewModel, errorListener));
    }


    public final void setSelectedButtonStyle(SuperButton selectedButton) {
        selectedButton.setColorNormal(getResources().getColor(R.color.appThemeColor));
        selectedButton.setTextColor(getResources().getColor(R.color.appTextColorOnPrimary));
    }

    public final void setNormalButtonStyle(SuperButton selectedButton) {
        selectedButton.setColorNormal(getResources().getColor(R.color.task_btn_normal));
        selectedButton.setTextColor(getResources().getColor(R.color.appTextColorPrimary));
    }

    /**
     * All four buttons are set to normal first, so at most one stays highlighted. Index 0 maps to
     * primary, 1 to tertiary, 2 to quaternary and 3 to secondary. Any other index returns early
     * and leaves every button normal.
     */
    public final void selectTab(int currentIndex) {
        setNormalButtonStyle(binding.primaryButton);
        setNormalButtonStyle(binding.tertiaryButton);
        setNormalButtonStyle(binding.quaternaryButton);
        setNormalButtonStyle(binding.secondaryButton);


        SuperButton selectedButton;
        switch (currentIndex) {
            case 0:
                selectedButton = binding.primaryButton;
                break;
            case 1:
                selectedButton = binding.tertiaryButton;
                break;
            case 2:
                selectedButton = binding.quaternaryButton;
                break;
            case 3:
                selectedButton = binding.secondaryButton;
                break;

            default:
                return;
        }

        setSelectedButtonStyle(selectedButton);

    }

    /**
     * Unchecks every item in every group but keeps the groups themselves. A null filterBean, list
     * or item list is skipped.
     */
    public final void clearFilterSelection() {
        if (filterBean == null) {
            return;
        }
        if (filterBean.getList() != null && filterBean.getList().size() > 0) {

            for (TaskFilterBean.ListBean list : filterBean.getList()) {
                if (list.getItems() != null) {
                    for (FilterBean item : list.getItems()) {
                        item.setClicked(false);
                    }
                }
            }
        }
    }

    /**
     * Resets only the query fields. page, taskType and tabPosition are untouched, so callers set
     * page themselves.
     */
    public final void resetFilterState() {
        dateType = 0;

        categoryId = "";
        status = "";
        empCommentTime = 0;
        empCommentTimeStart = 0;
        empCommentTimeEnd = 0;
    }
}
