/*
 * Updates rows of the activity's schedule list when an employer appraisal is reset. Each row whose
 * order sequence equals the bean's third order number gets check-in and check-out set to 1 and
 * comment time set back to 0, and only that row is redrawn.
 */
package app.schedule.manage;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

import java.util.List;

/**
 * 雇主评价，重置评价内容状态监听器
 */
public class EmployerAppraiseResetObserver implements Observer {

    public final ScheduleManageActivity activity;

    public EmployerAppraiseResetObserver(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AppraiseEmployerSuccessBean bean = (AppraiseEmployerSuccessBean) o;
        if (bean == null || TextUtils.isEmpty(bean.getThirdOno())) {
            return;
        }
        List<ScheduleListBean.ListBean> data = activity.listAdapter.getData();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (bean.getThirdOno().equals(data.get(i).getOsSeq())) {
                    data.get(i).setCheckinTime(1);
                    data.get(i).setCheckoutTime(1);
                    // Zero here, against 1 in EmployerAppraiseObserver, is the only difference in
                    // behaviour between the two observers.
                    data.get(i).setEmpCommentTime(0L);
                    activity.listAdapter.notifyItemChanged(i);
                }
            }
        }
    }

}
