package app.schedule.manage;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

import app.ui.binding.CalendarBinding;

/**
 * 下拉刷新监听器
 */
public class ScheduleRefreshListener implements OnRefreshListener {

    public final ScheduleManageActivity activity;

    public ScheduleRefreshListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh sets both flags on the refresh layout, restarts paging at page 1 and
     * requests the schedule list again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CalendarBinding) activity.binding).refreshLayout.T = true;
        ((CalendarBinding) activity.binding).refreshLayout.B = true;
        activity.pageNo = 1;
        activity.requestSchedules();
    }

}
