/*
 * Shows each month item as a single label: the bean's month number followed by 月, colored with the
 * top-bar color when the item is selected and the main text color otherwise. Taps on the item_bg
 * view are passed as child clicks, so a child-click listener set on this adapter receives them.
 */
package com.belnovia.housekeeper.business.work.schedule.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageYearBean;

import java.util.List;

@SuppressWarnings("unchecked")
public class CustomerManagementYearAdapter extends BaseQuickAdapter {

    public CustomerManagementYearAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        //注册子View的点击事件
        addChildClickViewIds(R.id.item_bg);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ScheduleManageYearBean manageYearBean = (ScheduleManageYearBean) item;
        TextView yearText = holder.getView(R.id.month_text);
        yearText.setText(manageYearBean.getMouth() + "月");
        yearText.setTextColor(manageYearBean.isSelected() ? getContext().getResources().getColor(R.color.home_top_bar_color)
                : getContext().getResources().getColor(R.color.text_main_color));
    }
}
