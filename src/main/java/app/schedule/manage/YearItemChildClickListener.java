/*
 * Handles taps on the month strip by selecting the tapped month, scrolling the activity's calendar
 * to that month's first day and setting the strip's title to its year. Months before May 2020 are
 * refused with a toast. Selection flags of every other entry are cleared and the whole strip is
 * redrawn.
 */
package app.schedule.manage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageYearBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;
import com.belnovia.housekeeper.widget.calendarview.CalendarView;

import app.ui.binding.CalendarBinding;

/**
 * @Classname YearItemChildClickListener
 * @Description 日期
 */
public class YearItemChildClickListener implements OnItemChildClickListener{
    public final CustomerManagementYearFragment yearFragment;

    public YearItemChildClickListener(CustomerManagementYearFragment fragment) {
        yearFragment = fragment;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ScheduleManageYearBean yearBean = (ScheduleManageYearBean) yearFragment.adapter.getData().get(position);
        // The fragment lists January to April 2020, but they are refused here, so the earliest
        // usable month is May 2020.
        if (yearBean.getYear() == 2020 && yearBean.getMouth() < 5) {
            yearFragment.showCommonToast("超出有效查询范围");
            return;
        }
        for (int i = 0; i < yearFragment.adapter.getData().size(); i++) {
            ScheduleManageYearBean yearItemBean = (ScheduleManageYearBean) yearFragment.adapter.getData().get(i);
            if (position == i) {
                // Tapping the entry that is already selected skips the calendar scroll and title
                // update; only the other entries are cleared.
                if (!yearItemBean.isSelected()) {
                    //year_item选中 其他项取消选中
                    int year = yearItemBean.getYear();
                    int month = yearItemBean.getMouth();
                    ScheduleManageActivity activity = (ScheduleManageActivity) yearFragment.getActivity();
                    // getActivity returns null once the fragment is detached; then only the
                    // strip's own selection changes.
                    if (activity != null) {
                        // 日历滚动到所选月份
                        CalendarView calendarView = ((CalendarBinding) activity.binding).calendarView;
                        if (calendarView != null) {
                            // Paging restarts at 1 before the calendar is moved to day 1 of the
                            // chosen month.
                            activity.pageNo = 1;
                            calendarView.scrollToCalendar(year, month, 1, false);
                        }
                    }
                    yearItemBean.setSelected(true);
                    yearFragment.yearTitle.setText(yearFragment.years.get(position).getYear() + "年");
                }
            } else {
                yearItemBean.setSelected(false);
            }
        }
        yearFragment.adapter.notifyDataSetChanged();
    }
}
