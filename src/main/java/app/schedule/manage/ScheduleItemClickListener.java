/*
 * Opens the task detail screen for a tapped schedule row, passing the row's order sequence as
 * taskID.
 */
package app.schedule.manage;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

/**
 * 列表点击事件监听器
 */
public class ScheduleItemClickListener implements OnItemClickListener {

    public final ScheduleManageActivity activity;

    public ScheduleItemClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScheduleListBean.ListBean listBean = (ScheduleListBean.ListBean) adapter.getData().get(position);
        // Nothing on the activity is changed; every tap only routes.
        ARouter.getInstance().build("/view/taskDetail").withString("taskID", listBean.getOsSeq()).navigation();
    }

}
