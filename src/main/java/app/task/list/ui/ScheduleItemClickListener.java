/*
 * Opens the task detail screen for a tapped schedule row, passing the row's osSeq as the "taskID"
 * string extra to the "/view/taskDetail" route.
 */
package app.task.list.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

public class ScheduleItemClickListener implements OnItemClickListener {

    public ScheduleItemClickListener(ScheduleManageListFragment fragment) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter's data holding ScheduleListBean.ListBean rows, which
        // TaskListObserver presumably supplies.
        ScheduleListBean.ListBean thisItem = (ScheduleListBean.ListBean) adapter.getData().get(position);
        //跳转任务详情页面
        ARouter.getInstance()
                .build("/view/taskDetail")
                .withString("taskID", thisItem.getOsSeq())
                .navigation();
    }
}
