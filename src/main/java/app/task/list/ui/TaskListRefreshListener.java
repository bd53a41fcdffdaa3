/*
 * Handles pull-to-refresh on the schedule list.
 */
package app.task.list.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads the list through reloadData, passing true.
 */
public class TaskListRefreshListener implements OnRefreshListener {

    public final ScheduleManageListFragment fragment;

    public TaskListRefreshListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ScheduleManageListFragment.reloadData(fragment, true);
        // The delayed finish closes the header after 5000 ms even if no response comes;
        // TaskListObserver closes it sooner when data arrives.
        fragment.binding.refreshLayout.finishRefresh(5000);
    }
}
