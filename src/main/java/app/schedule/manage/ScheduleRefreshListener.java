package app.schedule.manage;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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
     * Pull-to-refresh switches load-more on for the refresh layout, restarts paging at page 1 and
     * requests the schedule list again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((CalendarBinding) activity.binding).refreshLayout.setEnableLoadMore(true);
        activity.pageNo = 1;
        activity.requestSchedules();
    }

}
