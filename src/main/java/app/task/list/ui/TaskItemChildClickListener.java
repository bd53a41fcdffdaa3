/*
 * Handles taps on the child views of a schedule list row by view id. The appraisal button opens
 * the employer appraisal screen for that row. The phone field opens a confirmation dialog before
 * calling the employer. The row content opens a map at the row's coordinates and address. Other
 * ids do nothing.
 */
package app.task.list.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import common.util.FileUtils;
import dialog.ConfirmDialogFragment;

public class TaskItemChildClickListener implements OnItemChildClickListener {

    public final ScheduleManageListFragment fragment;

    public TaskItemChildClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null row stops here before any branch; a position outside the adapter data would throw
        // from get instead.
        ScheduleListBean.ListBean item = (ScheduleListBean.ListBean) adapter.getData().get(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_appraisal:
                // The row's OsSeq, sent as third_ono, is what the appraisal observers later match
                // against each row's OsSeq.
                ARouter.getInstance().build("/view/AppraiseEmployer")
                        .withString("third_ono", item.getOsSeq())
                        .navigation();
                break;
            case R.id.tv_phone:
                // With no employer number, the tap does nothing and no dialog appears.
                if (TextUtils.isEmpty(item.getEmployerMobile())) {
                    return;
                }
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                // The title shows the number as formatted by FileUtils.formatPhone, not the raw
                // string.
                dialog.title = FileUtils.formatPhone(item.getEmployerMobile());
                // The left text fires onNegativeClick, the right one onPositiveClick.
                dialog.positiveText = "取消";
                dialog.negativeText = "呼叫";
                dialog.boldTitle = true;
                // The anonymous listener captures the tapped item and this dialog, so its
                // callbacks act on the row that opened it.
                dialog.listener = new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onPositiveClick() {
                        // Each callback dismisses the dialog before doing anything else.
                        dialog.dismiss();
                        FileUtils.callPhone(item.getEmployerMobile(), fragment.getActivity());
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                };
                // The dialog goes through the host activity's fragment manager under the fixed tag
                // "11".
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "11");
                break;
            case R.id.ll_item_content:
                // Longitude, latitude and address are passed exactly as the row holds them, with
                // no check for empty values.
                ARouter.getInstance().build("/view/map")
                        .withString("longitude", item.getLongitude())
                        .withString("latitude", item.getLatitude())
                        .withString("address", item.getAddress())
                        .navigation();
                break;
            default:
                break;
        }
    }

}
