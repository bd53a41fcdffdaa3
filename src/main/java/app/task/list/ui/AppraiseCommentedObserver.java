/*
 * After an employer appraisal succeeds, sets every schedule row whose OsSeq equals the result's
 * ThirdOno to checked in, checked out and appraised, then redraws those rows in place. The match
 * works because TaskItemChildClickListener opens the appraisal screen with the row's OsSeq as
 * third_ono.
 */
package app.task.list.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import java.util.List;

public class AppraiseCommentedObserver implements Observer {

    public final ScheduleManageListFragment fragment;

    public AppraiseCommentedObserver(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        AppraiseEmployerSuccessBean bean = (AppraiseEmployerSuccessBean) o;
        // A null result or an empty ThirdOno leaves the list untouched.
        if (bean != null && !TextUtils.isEmpty(bean.getThirdOno())) {
            // 如果操作成功，更新状态为已评价
            List<ScheduleListBean.ListBean> listBeans = fragment.listAdapter.getData();
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    // The loop does not stop at the first match, so rows sharing an OsSeq are all
                    // updated.
                    if (bean.getThirdOno().equals(listBeans.get(i).getOsSeq())) {
                        listBeans.get(i).setCheckinTime(1);
                        listBeans.get(i).setCheckoutTime(1);
                        listBeans.get(i).setEmpCommentTime(1L);
                        // Only row i is redrawn; the index is right because listBeans is the
                        // adapter's own data, edited in place.
                        fragment.listAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
