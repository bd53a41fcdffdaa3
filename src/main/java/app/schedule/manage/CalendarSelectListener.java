/*
 * Reacts to a day being picked in the calendar widget by updating the owning activity's header and
 * reloading that day's schedule. It shows the year text unless the picked day is today, shows a
 * loading indicator, restarts paging at page 1, creates the order form on first use, fills its
 * time range with the picked day's bounds in seconds, and then asks the activity to request
 * schedules.
 */
package app.schedule.manage;

import android.view.View;

import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleOrderForm;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;
import com.belnovia.housekeeper.widget.calendarview.Calendar;
import com.belnovia.housekeeper.widget.calendarview.CalendarView;

import app.ui.binding.CalendarBinding;

import common.util.FileUtils;

/**
 * 日期选择监听器
 */
public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {

    public final ScheduleManageActivity activity;

    public CalendarSelectListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (calendar.getYear() == FileUtils.getCurrentYear() &&
                calendar.getMonth() == FileUtils.getCurrentMonth() &&
                calendar.getDay() == FileUtils.getCurrentDay()) {
            ((CalendarBinding) activity.binding).yearText.setVisibility(View.GONE);
        } else {
            ((CalendarBinding) activity.binding).yearText.setVisibility(View.VISIBLE);
        }
        // 加载动画
        activity.showCommonLoading();
        activity.pageNo = 1;
        if (activity.orderForm == null) {
            activity.orderForm = new ReqScheduleOrderForm();
        }
        //时间戳（秒，精确到天）
        activity.orderForm.setEmpCommentTimeStart(FileUtils.getStartOfDay(calendar.getTimeInMillis()) / 1000L);
        // End is start plus 86400 minus 1: if start is S seconds, the range runs from S to S+86399
        // inclusive, one full day that does not reach the next day's first second.
        activity.orderForm.setEmpCommentTimeEnd(FileUtils.getStartOfDay(calendar.getTimeInMillis()) / 1000 + 86400L - 1);

        activity.requestSchedules();
    }
}
