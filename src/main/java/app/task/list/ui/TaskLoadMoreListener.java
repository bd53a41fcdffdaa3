/*
 * Requests the next page of the schedule list when the adapter's load-more footer is reached;
 * TaskListObserver attaches it only after a first page of more than 5 rows.
 */
package app.task.list.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class TaskLoadMoreListener implements OnLoadMoreListener {

    public final ScheduleManageListFragment fragment;

    public TaskLoadMoreListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ScheduleManageListFragment.requestList(fragment);
    }
}
