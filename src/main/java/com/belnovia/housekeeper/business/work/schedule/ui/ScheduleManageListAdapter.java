/*
 * Fills one task row with number, service time, address, employer, category with goods name,
 * remark and a colored status. It also registers the appraise button, row content and phone views
 * for child clicks. Both constructors register the same child views, so clicks work whichever one
 * is used.
 */
package com.belnovia.housekeeper.business.work.schedule.ui;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import common.util.FileUtils;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import java.util.List;

@SuppressWarnings("unchecked")
public class ScheduleManageListAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public ScheduleManageListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.bt_appraisal, R.id.ll_item_content, R.id.tv_phone);
    }

    public ScheduleManageListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.bt_appraisal, R.id.ll_item_content, R.id.tv_phone);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ScheduleListBean.ListBean listBean = (ScheduleListBean.ListBean) item;
        String dateStr = "";
        // Without a positive start time the date text stays empty. Otherwise a same-day task reads
        // as start date, start HH:mm, ~ and end HH:mm, while a task ending on another day uses 至
        // followed by the full end date and time.
        if (listBean.getServerStartTime() > 0) {
            //是否同一天
            boolean oneDay = FileUtils.isSameDay(listBean.getServerStartTime() * 1000L, listBean.getServerEndTime() * 1000L);
            String timeFormat = oneDay ? "HH:mm" : "yyyy-MM-dd HH:mm";
            String appendStr = oneDay ? "~" : "至";
            String startTime = FileUtils.formatTime(listBean.getServerStartTime(), "yyyy-MM-dd") + " " +
                    FileUtils.formatTime(listBean.getServerStartTime(), "HH:mm") +
                    appendStr + FileUtils.formatTime(listBean.getServerEndTime(), timeFormat);
            dateStr = startTime;
        }

        String statusStr = listBean.getStatusStr();
        holder.setText(R.id.tv_task_no, "任务单编号: " + listBean.getOsSeq())
                .setText(R.id.tv_datetime, dateStr)
                .setText(R.id.tv_address, listBean.getAddress())
                .setText(R.id.tv_name, listBean.getEmployer())
                .setText(R.id.tv_category, listBean.getCategoryStr() + "—" + listBean.getGoodsName())
                .setText(R.id.tv_remark, listBean.getRemark())
                .setText(R.id.tv_status, statusStr);

        // The remark label is hidden when the remark is null or empty.
        holder.setGone(R.id.tv_remark_text, TextUtils.isEmpty(listBean.getRemark()));
        // The appraise button shows only when both check-in and check-out times are above 0 and
        // empCommentTime is still exactly 0.
        holder.setGone(R.id.bt_appraisal, !(listBean.getCheckinTime() > 0
                && listBean.getCheckoutTime() > 0 && listBean.getEmpCommentTime() == 0));
        // Status 100 is drawn in gray; any other status uses the top-bar color.
        holder.setTextColor(R.id.tv_status, (listBean.getStatus() == 100) ?
                getContext().getResources().getColor(R.color.common_gray) :
                getContext().getResources().getColor(R.color.home_top_bar_color));
    }

}
