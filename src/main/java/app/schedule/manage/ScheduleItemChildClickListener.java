/*
 * Handles taps on views inside a schedule row, choosing the action by the tapped view's id. The
 * appraisal button routes to the appraisal screen with the row's order sequence, the row body
 * routes to the map screen with its coordinates and address, and the phone view asks for
 * confirmation before dialing the employer. Taps on any other view do nothing.
 */
package app.schedule.manage;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

import dialog.ConfirmDialogFragment;

import common.util.FileUtils;

/**
 * item子控件点击事件监听器
 */
public class ScheduleItemChildClickListener implements OnItemChildClickListener {

    public final ScheduleManageActivity activity;

    public ScheduleItemChildClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ScheduleListBean.ListBean itemData = (ScheduleListBean.ListBean) adapter.getData().get(position);
        // A null row is ignored before any routing or dialog work.
        if (itemData == null) return;
        switch (view.getId()) {
            case R.id.bt_appraisal://去评价
                ARouter.getInstance().build("/view/AppraiseEmployer")
                        .withString("third_ono", itemData.getOsSeq())
                        .navigation();
                break;
            case R.id.ll_item_content://导航
                ARouter.getInstance().build("/view/map")
                        .withString("longitude", itemData.getLongitude())
                        .withString("latitude", itemData.getLatitude())
                        .withString("address", itemData.getAddress())
                        .navigation();
                break;
            case R.id.tv_phone://呼叫雇主
                if (TextUtils.isEmpty(itemData.getEmployerMobile())) {
                    // With no mobile number no dialog is shown at all.
                    return;
                }
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                // The title shows the number as formatted by FileUtils.formatPhone, while the call
                // itself uses the raw number.
                dialog.title = FileUtils.formatPhone(itemData.getEmployerMobile());
                // The left text (positiveText, "取消") fires onNegativeClick and the right one
                // ("呼叫") onPositiveClick, so dialing happens in onPositiveClick.
                dialog.positiveText = "取消";
                dialog.negativeText = "呼叫";
                dialog.boldTitle = true;
                dialog.listener = new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        FileUtils.callPhone(itemData.getEmployerMobile(), activity);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                };
                dialog.show(activity.getSupportFragmentManager(), "11");
                break;
            default:
                break;
        }
    }
}
