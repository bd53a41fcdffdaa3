/*
 * After an appraisal result arrives, sets every schedule row whose OsSeq equals the result's
 * ThirdOno to checked in and checked out with a comment time of 0, then redraws those rows in
 * place. Apart from that 0, the logic matches AppraiseCommentedObserver.
 */
package app.task.list.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import java.util.List;

public class AppraiseNotCommentedObserver implements Observer {

    public final ScheduleManageListFragment fragment;

    public AppraiseNotCommentedObserver(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        AppraiseEmployerSuccessBean bean = (AppraiseEmployerSuccessBean) o;
        // A null result or an empty ThirdOno leaves the list unchanged.
        if (bean != null && !TextUtils.isEmpty(bean.getThirdOno())) {
            // 如果操作成功，更新状态为未评价
            List<ScheduleListBean.ListBean> listBeans = fragment.listAdapter.getData();
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    // Matching continues past the first hit, so duplicate OsSeq rows all change.
                    if (bean.getThirdOno().equals(listBeans.get(i).getOsSeq())) {
                        listBeans.get(i).setCheckinTime(1);
                        listBeans.get(i).setCheckoutTime(1);
                        // This 0 is the one value that differs from AppraiseCommentedObserver,
                        // which writes 1 here.
                        listBeans.get(i).setEmpCommentTime(0L);
                        // The index is valid because the edits go into the adapter's own list.
                        fragment.listAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

}
