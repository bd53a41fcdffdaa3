/*
 * Updates rows of the activity's schedule list after an employer appraisal succeeds. Each row
 * whose order sequence equals the bean's third order number gets check-in and check-out set to 1
 * and comment time set to 1, and only that row is redrawn.
 */
package app.schedule.manage;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

import java.util.List;

/**
 * 雇主评价，之后的状态监听器
 */
public class EmployerAppraiseObserver implements Observer {

    public final ScheduleManageActivity activity;

    public EmployerAppraiseObserver(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AppraiseEmployerSuccessBean bean = (AppraiseEmployerSuccessBean) o;
        // A null event or one without an order number changes nothing.
        if (bean == null || TextUtils.isEmpty(bean.getThirdOno())) {
            return;
        }
        List<ScheduleListBean.ListBean> data = activity.listAdapter.getData();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (bean.getThirdOno().equals(data.get(i).getOsSeq())) {
                    data.get(i).setCheckinTime(1);
                    data.get(i).setCheckoutTime(1);
                    data.get(i).setEmpCommentTime(1L);
                    activity.listAdapter.notifyItemChanged(i);
                }
            }
        }
    }

}
