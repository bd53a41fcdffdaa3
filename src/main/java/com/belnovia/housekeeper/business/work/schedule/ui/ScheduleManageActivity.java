/*
 * Runs a schedule screen made of a calendar with dots on days that have work, a month-picker
 * fragment, and a paged, pull-to-refresh task list. Start-up and each calendar month change load
 * the dot dates through the view model. When those arrive, the dots are redrawn and page one of
 * the list is requested, so the list always reloads after the dots. Pages come back through
 * scheduleListLiveData into showSchedules, which replaces or appends rows, while pageNo, orderForm
 * and the adapter's data are shared state that the load-more and error paths adjust. Every handler
 * reaches views through binding cast to CalendarBinding, which createBinding builds.
 */
package com.belnovia.housekeeper.business.work.schedule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import common.util.FileUtils;
import com.syverio.common.base.ui.BaseActivity;
import app.viewmodel.BaseViewModel;
import com.syverio.common.widgets.IconFontTextView;
import app.titlebar.TitleBarFactory;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ReqRedNodeListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleOrderForm;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageRedNodeBean;
import schedule.viewmodel.ScheduleListObserver;
import schedule.viewmodel.ScheduleRedNodeViewModel;
import app.ui.binding.CalendarBinding;
import app.ui.binding.SimpleTextBinding;
import app.schedule.manage.CalendarSelectListener;
import app.schedule.manage.CustomerManagementYearFragment;
import app.schedule.manage.EmployerAppraiseObserver;
import app.schedule.manage.EmployerAppraiseResetObserver;
import app.schedule.manage.ScheduleItemChildClickListener;
import app.schedule.manage.ScheduleItemClickListener;
import app.schedule.manage.ScheduleRefreshListener;
import com.belnovia.housekeeper.widget.calendarview.Calendar;
import com.belnovia.housekeeper.widget.calendarview.CalendarLayout;
import com.belnovia.housekeeper.widget.calendarview.CalendarView;
import com.belnovia.housekeeper.widget.loadmore.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 排班管理页面
 */
@Route(path = "/view/ScheduleManage")
public class ScheduleManageActivity extends BaseActivity {

    /**
     * Holds the dot-date and task-list LiveData plus the repository that requestSchedules calls
     * directly.
     */
    public ScheduleRedNodeViewModel viewModel;
    public CustomerManagementYearFragment monthFragment;
    public LinearLayout emptyLayout;
    /**
     * Created on the first load with the current time in seconds and reused afterwards; month
     * changes overwrite only its date.
     */
    public ReqRedNodeListForm redNodeForm;
    //任务列表的数据
    public List<ScheduleListBean.ListBean> scheduleList = new ArrayList<>();
    public ScheduleManageListAdapter listAdapter;
    /**
     * Page index starting at 1: reset to 1 after each dot-date load, raised by load-more, and
     * lowered again when a later page fails.
     */
    public int pageNo = 1;
    /**
     * Rows asked for per page, although the load-more listener is only installed when the first
     * page returns more than 5 rows.
     */
    public int pageSize = 10;
    /**
     * Built lazily by requestSchedules with today's time window and reused, so only page and page
     * size are rewritten between requests.
     */
    public ReqScheduleOrderForm orderForm;

    @Override
    public int getTitleResId() {

        return R.string.title_my_schedule;
    }


    @Override
    public View createTitleView(TitleBarFactory factory) {
        // No title view is produced here; the layout carries its own header with tv_title and
        // prev_icon.
        return null;
    }

    @Override
    public ViewBinding createBinding() {
        View root = LayoutInflater.from(this).inflate(R.layout.activity_schedule_manage, null, false);
        // missingId is set to each ID just before its lookup, so a failed lookup lets the
        // exception at the end name the first absent view; e.g. if calendar_view exists but
        // calendar_layout does not, the message names calendar_layout.
        int missingId = R.id.calendar_view;
        CalendarView calendarView = (CalendarView) root.findViewById(R.id.calendar_view);
        if (calendarView != null) {
            missingId = R.id.calendar_layout;
            CalendarLayout calendarLayout = (CalendarLayout) root.findViewById(R.id.calendar_layout);
            if (calendarLayout != null) {
                missingId = R.id.tv_title;
                TextView titleText = (TextView) root.findViewById(R.id.tv_title);
                if (titleText != null) {
                    missingId = R.id.prev_icon;
                    IconFontTextView prevIcon = (IconFontTextView) root.findViewById(R.id.prev_icon);
                    if (prevIcon != null) {
                        missingId = R.id.year_text;
                        TextView yearText = (TextView) root.findViewById(R.id.year_text);
                        if (yearText != null) {
                            missingId = R.id.fl_fragment;
                            FrameLayout fragmentLayout = (FrameLayout) root.findViewById(R.id.fl_fragment);
                            if (fragmentLayout != null) {
                                missingId = R.id.calendar_container;
                                LinearLayout calendarContainer = (LinearLayout) root.findViewById(R.id.calendar_container);
                                if (calendarContainer != null) {
                                    missingId = R.id.empty_layout;
                                    View emptyView = root.findViewById(R.id.empty_layout);
                                    if (emptyView != null) {
                                        // tv_empty is looked up inside the empty layout rather
                                        // than the root, and it is reported by its own exception
                                        // instead of through missingId.
                                        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
                                        if (emptyText == null) {
                                            String resourceName = emptyView.getResources().getResourceName(R.id.tv_empty);
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(resourceName));
                                        }
                                        SimpleTextBinding emptyBinding = new SimpleTextBinding((LinearLayout) emptyView, emptyText);
                                        missingId = R.id.header;
                                        RelativeLayout header = (RelativeLayout) root.findViewById(R.id.header);
                                        if (header != null) {
                                            missingId = R.id.refresh_layout;
                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refresh_layout);
                                            if (refreshLayout != null) {
                                                missingId = R.id.next_icon;
                                                IconFontTextView nextIcon = (IconFontTextView) root.findViewById(R.id.next_icon);
                                                if (nextIcon != null) {
                                                    missingId = R.id.recycler_view;
                                                    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                                                    if (recyclerView != null) {
                                                        return new CalendarBinding((LinearLayout) root, calendarView,
                                                                calendarLayout, titleText, prevIcon, yearText,
                                                                fragmentLayout, calendarContainer, emptyBinding,
                                                                header, refreshLayout, nextIcon, recyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(ScheduleRedNodeViewModel.class);
        emptyLayout = findViewById(R.id.empty_layout);
        monthFragment = new CustomerManagementYearFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Arguments are created only if the fragment has none, so any existing entries are kept;
        // the container ID given is fl_fragment from this layout.
        Bundle arguments = monthFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            monthFragment.setArguments(arguments);
        }
        arguments.putInt("args_id", R.id.fl_fragment);
        arguments.putBoolean("args_is_hide", false);
        arguments.putBoolean("args_is_add_stack", false);
        FileUtils.addFragment(fragmentManager, null, monthFragment, 1);
        // 设置标题
        ((CalendarBinding) binding).monthText.setText(R.string.title_my_schedule);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((CalendarBinding) binding).recyclerView.setLayoutManager(linearLayoutManager);
        // scheduleList is handed to the adapter as its starting data; showSchedules later edits
        // getData() in place and then notifies the adapter.
        listAdapter = new ScheduleManageListAdapter(R.layout.schedule_item_list, scheduleList);
        ((CalendarBinding) binding).recyclerView.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        listAdapter.setOnItemClickListener(new ScheduleItemClickListener(this));
        listAdapter.setOnItemChildClickListener(new ScheduleItemChildClickListener(this));

        //标记日期监听
        viewModel.redNodeLiveData.observe(this, redNodePointBean -> {
            // Any result, including null, ends the spinner and shows the calendar; only a non-null
            // result redraws dots and restarts the list.
            hideCommonLoading();
            ((CalendarBinding) binding).calendarLayout.setVisibility(View.VISIBLE);
            if (redNodePointBean != null) {
                //标记排班日期
                markSchemeDates(redNodePointBean);

                //请求列表数据
                pageNo = 1;
                // Resetting pageNo first makes this a fresh first page, which showSchedules treats
                // as a replacement rather than an append.
                requestSchedules();
            }
        });
        //任务列表监听
        viewModel.scheduleListLiveData.observe(this, scheduleListBean -> {
            // The pull-to-refresh animation stops on every result, whether or not it has rows.
            hideCommonLoading();
            ((CalendarBinding) binding).refreshLayout.finishRefresh();
            // With rows present they are shown; with none, the page number decides between the
            // empty view and ending load-more.
            if (scheduleListBean != null && scheduleListBean.getList() != null && scheduleListBean.getList().size() > 0) {
                showSchedules(scheduleListBean);
            } else {
                // A null result is treated like an empty first page: the list area is hidden and
                // the empty layout shown.
                if (scheduleListBean == null || scheduleListBean.getPage() == 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    ((CalendarBinding) binding).refreshLayout.setVisibility(View.GONE);
                } else {
                    // An empty later page ends load-more, so the footer stops asking for more
                    // pages.
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        //显示页面加载动画
        showCommonLoading();
        // The calendar's upper bound is today's day three months ahead, and months past 9 wrap
        // into the next year; e.g. month 11 gives the current year plus one and month 2, while
        // month 6 gives month 9 of the same year.
        int month = FileUtils.getCurrentMonth();
        ((CalendarBinding) binding).calendarView.setRange(2020, 5, 1,
                FileUtils.getCurrentYear() + (month > 9 ? 1 : 0),
                (month > 9 ? FileUtils.getCurrentMonth() - 9 : FileUtils.getCurrentMonth() + 3),
                FileUtils.getCurrentDay());
        ((CalendarBinding) binding).calendarView.scrollToCurrent();
        // Only the first call builds the form, stamping it with the current time in Unix seconds.
        if (redNodeForm == null) {
            redNodeForm = new ReqRedNodeListForm();
            redNodeForm.setDate(System.currentTimeMillis() / 1000);
        }
        //请求排班红点日期
        viewModel.loadRedNodeList(redNodeForm, (throwable, code, message) -> {
            // A failure on the initial dot load closes the screen, unlike the month-change failure
            // below, which only shows the message.
            hideCommonLoading();
            showMessage(message);
            finish();
        });
        ((CalendarBinding) binding).calendarView.setOnMonthChangeListener((year, month1) -> {
            //显示页面加载动画
            showCommonLoading();
            // Keeps the fragment's highlighted month in step with the calendar.
            if (monthFragment != null) {
                monthFragment.selectMonth(year, month1);
            }
            // The date is built from the shown year and month with day 1 and divided by 1000 into
            // seconds; a successful load comes back through redNodeLiveData and so also reloads
            // the task list from page 1.
            redNodeForm.setDate(FileUtils.createDate(year, month1 - 1, 1).getTime() / 1000);
            //刷新红点表点
            viewModel.loadRedNodeList(redNodeForm, (throwable, code, message) -> {
                // Here an error leaves the screen open, so another month can still be chosen.
                hideCommonLoading();
                showMessage(message);
            });
        });
        ((CalendarBinding) binding).calendarView.setOnViewChangeListener(isMonthView -> {
            // Keeps the arrow in step when the calendar itself switches views: a down arrow for
            // the month view, an up arrow otherwise.
            if (isMonthView) {
                ((CalendarBinding) binding).nextIcon.setText(R.string.icon_down_arrow);
            } else {
                ((CalendarBinding) binding).nextIcon.setText(R.string.icon_up_arrow);
            }
        });
        ((CalendarBinding) binding).calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));

        ((CalendarBinding) binding).yearText.setOnClickListener(v -> {
            ((CalendarBinding) binding).calendarView.scrollToCalendar(FileUtils.getCurrentYear(), FileUtils.getCurrentMonth(), FileUtils.getCurrentDay());
            // Tapping the year label moves both the calendar and the month fragment back to the
            // current date.
            if (monthFragment != null) {
                monthFragment.selectMonth(FileUtils.getCurrentYear(), FileUtils.getCurrentMonth());
            }
        });
        ((CalendarBinding) binding).prevIcon.setOnClickListener(v -> {
            finish();
        });
        ((CalendarBinding) binding).refreshLayout.setOnRefreshListener(new ScheduleRefreshListener(this));

        ((CalendarBinding) binding).header.setOnClickListener(v -> {
            // The header toggles the calendar directly, so the arrow is set here as well as in the
            // view-change listener.
            if (((CalendarBinding) binding).calendarLayout.isExpand()) {
                ((CalendarBinding) binding).calendarLayout.shrink();
                ((CalendarBinding) binding).nextIcon.setText(R.string.icon_up_arrow);
            } else {
                ((CalendarBinding) binding).calendarLayout.expand();
                ((CalendarBinding) binding).nextIcon.setText(R.string.icon_down_arrow);
            }
        });

        //雇佣方评价成功，服务完成评价成功
        LiveEventBus.get("appraise_employer_success", AppraiseEmployerSuccessBean.class)
                .observe(this, new EmployerAppraiseObserver(this));
        // Both observers receive this activity and can reach its public fields such as orderForm,
        // pageNo and listAdapter.
        LiveEventBus.get("complete_server_success", AppraiseEmployerSuccessBean.class)
                .observe(this, new EmployerAppraiseResetObserver(this));
    }


    /**
     * 当前月有任务，则在日期中显示红点
     *
     * @param bean 任务日期信息
     */
    public final void markSchemeDates(ScheduleManageRedNodeBean bean) {
        ((CalendarBinding) binding).calendarView.clearSchemeDate();
        // Built fresh on each call after the calendar's dots were cleared, so only dates in this
        // bean end up with dots.
        HashMap<String, Calendar> calendarMap = new HashMap<>();
        //显示有排班的小红点
        if (bean.getList() != null && bean.getList().size() > 0) {
            // Each entry is a Unix time in seconds; it is multiplied by 1000 and split into year,
            // month and day in the device's default time zone.
            for (Long time : bean.getList()) {
                try {
                    Date date = new Date(time * 1000);
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(java.util.Calendar.YEAR);
                    // java.util.Calendar counts months from 0, so 1 is added: MONTH 0 becomes
                    // month 1 on the widget Calendar.
                    int month = calendar.get(java.util.Calendar.MONTH) + 1;
                    int dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                    Calendar scheme = new Calendar();
                    scheme.setYear(year);
                    scheme.setMonth(month);
                    scheme.setDay(dayOfMonth);
                    scheme.addScheme(new Calendar.Scheme());
                    // The key is the string form of one widget Calendar, while a second one built
                    // with the same fields is stored as the value.
                    String key = scheme.toString();

                    Calendar calendar2 = new Calendar();
                    calendar2.setYear(year);
                    calendar2.setMonth(month);
                    calendar2.setDay(dayOfMonth);
                    calendar2.addScheme(new Calendar.Scheme());
                    calendarMap.put(key, calendar2);
                } catch (Exception e) {
                    // A bad entry is logged and skipped, so the other dates still get their dots.
                    e.printStackTrace();
                }
            }
        }
        ((CalendarBinding) binding).calendarView.setSchemeDate(calendarMap);
    }

    public final void showSchedules(ScheduleListBean scheduleBean) {
        // Rows exist, so the empty view is hidden and the list shown; the checks avoid re-setting
        // a visibility that is already in place.
        if (emptyLayout.getVisibility() != View.GONE) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (((CalendarBinding) binding).refreshLayout.getVisibility() != View.VISIBLE) {
            ((CalendarBinding) binding).refreshLayout.setVisibility(View.VISIBLE);
        }
        //第一页刷新
        if (scheduleBean.getPage() == 1) {
            // A first page replaces all rows, which is how pull-to-refresh and a new dot load
            // start over.
            listAdapter.getData().clear();
            // Load-more is enabled only when the first page has more than 5 rows; with 5 or fewer
            // the listener is removed, so no further page is asked for.
            if (scheduleBean.getList().size() > 5) {
                listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page number is raised before the request, and the error callback in
                        // requestSchedules lowers it again if that page fails.
                        pageNo++;
                        //请求数据
                        requestSchedules();
                    }
                });
            } else {
                listAdapter.getLoadMoreModule().setOnLoadMoreListener(null);
            }
        }
        // Clears the footer's loading state on every successful page before the rows are appended.
        listAdapter.getLoadMoreModule().loadMoreComplete();
        listAdapter.getData().addAll(scheduleBean.getList());
        listAdapter.notifyDataSetChanged();
    }

    public final void requestSchedules() {
        if (orderForm == null) {
            orderForm = new ReqScheduleOrderForm();
            // The window covers today, from its start to one second before the next day: with a
            // start of S seconds, the end is S + 86399.
            orderForm.setEmpCommentTimeStart(FileUtils.getStartOfDay(System.currentTimeMillis()) / 1000);
            orderForm.setEmpCommentTimeEnd(FileUtils.getStartOfDay(System.currentTimeMillis()) / 1000 + 24 * 60 * 60 - 1);
        }
        // Page fields are written on every call because the form object is reused.
        orderForm.setPage(pageNo);
        orderForm.setPageSize(pageSize);
        // An error on page 1 shows the empty view, while an error on a later page keeps the rows
        // and marks the footer as failed.
        BaseViewModel.ErrorListener errorCallback = (throwable, code, message) -> {
            hideCommonLoading();
            if (pageNo > 1) {
                // A failed load-more keeps the rows shown; the next load-more asks for the page again.
                pageNo--;
                listAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            emptyLayout.setVisibility(View.VISIBLE);
            ((CalendarBinding) binding).refreshLayout.setVisibility(View.GONE);
        };
        // The list is fetched straight from the repository rather than through a view-model load
        // method; ScheduleListObserver is handed the view model and errorCallback.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.repository.fetchScheduleOrders(orderForm)))
                .as(FileUtils.bindLifecycle(viewModel)).subscribe(new ScheduleListObserver(viewModel, errorCallback));
    }
}
