/*
 * Applies each page of schedule results to the list adapter. A first page replaces the data and
 * decides whether load-more is wired; later pages are appended. The page counter advances on every
 * response, and the load-more footer ends once a page returns fewer than 10 rows.
 */
package app.task.list.ui;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import java.util.List;

public class TaskListObserver implements Observer {

    public final ScheduleManageListFragment fragment;

    public TaskListObserver(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<ScheduleListBean.ListBean> data = (List<ScheduleListBean.ListBean>) o;
        fragment.binding.refreshLayout.finishRefresh();
        fragment.hideCommonLoading();
        // page is read before the increment, so a response to page 1 counts as first and leaves
        // page at 2 for the next TaskLoadMoreListener request.
        boolean isFirst = fragment.page == 1;
        fragment.page++;
        // A null list counts as zero rows.
        int dataSize = data == null ? 0 : data.size();
        if (isFirst) {
            // Load-more is attached only when the first page has more than 5 rows: with 3 rows the
            // listener is cleared, and with 7 it is set, yet loadMoreEnd still runs below because
            // 7 is under 10.
            if (dataSize > 5) {
                fragment.listAdapter.getLoadMoreModule().setOnLoadMoreListener(new TaskLoadMoreListener(fragment));
            } else {
                fragment.listAdapter.getLoadMoreModule().setOnLoadMoreListener(null);
            }
            // An empty first page passes null to setNewData rather than an empty list.
            fragment.listAdapter.setNewData(dataSize == 0 ? null : data);
        } else {
            if (dataSize > 0) {
                fragment.listAdapter.addData(data);
            }
        }
        // 少于10条时视为没有更多数据
        if (dataSize < 10) {
            fragment.listAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fragment.listAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
