package app.task.list.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import common.util.FileUtils;
import dialog.ConfirmDialogFragment;

/**
 * Handles the buttons inside a task list row.
 */
public class TaskItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ScheduleManageListFragment fragment;

    public TaskItemChildClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ScheduleListBean.ListBean item = (ScheduleListBean.ListBean) adapter.getData().get(position);
        // A null row item ignores the tap for every button.
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnArrivedTask:
                // Opens the rating page for this order, keyed by its sequence number.
                ARouter.getInstance().build("/view/AppraiseEmployer")
                        .withString("third_ono", item.getOsSeq())
                        .navigation();
                break;
            case R.id.btnItemTaskPhoneCall:
                // With no phone number, no dialog is shown.
                if (TextUtils.isEmpty(item.getEmployerMobile())) {
                    return;
                }
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                // The dialog shows the formatted number, but the call uses the raw number.
                dialog.message = FileUtils.formatPhone(item.getEmployerMobile());
                dialog.cancelBtnText = "取消";
                dialog.confirmBtnText = "呼叫";
                dialog.isOneBtn = true;
                // Both buttons close the dialog. Only confirm places the call.
                dialog.listener = new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        FileUtils.callPhone(item.getEmployerMobile(), fragment.getActivity());
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "11");
                break;
            case R.id.btnItemTaskMap:
                // Coordinates and address go to the map page as strings, exactly as stored on the
                // item.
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
