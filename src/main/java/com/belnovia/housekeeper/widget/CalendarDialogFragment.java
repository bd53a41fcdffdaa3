/*
 * Bottom dialog that picks one date and hands it to a listener on confirm. exViewBinding builds
 * the binding by hand from dialog_calendar. exInitFragmentDialog then wires three steps: a picker
 * selection posts a Date to the LiveEventBus key EVENT_KEY_SELECT_DATE, an observer on that key
 * stores it in mSelectDate, and the confirm text reads mSelectDate. Because the key is shared, a
 * Date posted to it from anywhere else while this dialog observes also becomes the selection.
 */
package com.belnovia.housekeeper.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.syverio.common.widgets.superbutton.LinearLayoutShape;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.widget.calendarview.Calendar;
import com.belnovia.housekeeper.widget.calendarview.CalendarView;

import app.h5.web.BaseDialogFragment;
import app.ui.binding.ShapeTextBinding;

import java.util.Date;

/**
 * 日期选择
 */
public class CalendarDialogFragment extends BaseDialogFragment<ShapeTextBinding> {

    /**
     * 选中日期的事件
     */
    public static final String EVENT_KEY_SELECT_DATE = "event_key_select";

    /**
     * Selection received through the bus. It stays null until a date arrives, and the confirm
     * click rejects a null selection with a toast.
     */
    public Date mSelectDate;

    /**
     * 日期选择监听
     */
    public DateSelectListener mDateSelectListener;

    /**
     * 日期选择监听
     */
    public interface DateSelectListener {

        /**
         * 日期选择监听
         */
        void onSelect(Date date);
    }

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        mDateSelectListener = dateSelectListener;
    }

    @Override
    public ShapeTextBinding exViewBinding() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calendar, null, false);
        // id of the first missing view, reported in the exception
        int missingId = R.id.calendar_dialog_confirm;
        TextView primaryText = view.findViewById(R.id.calendar_dialog_confirm);
        if (primaryText != null) {
            // The reported id moves to the title only after the confirm view is found, so the
            // exception names whichever lookup failed first.
            missingId = R.id.calendar_dialog_title;
            TextView secondaryText = view.findViewById(R.id.calendar_dialog_title);
            if (secondaryText != null) {
                // The layout's root must be a LinearLayoutShape, or this cast throws.
                return new ShapeTextBinding((LinearLayoutShape) view, primaryText, secondaryText);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return 0;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogBottomAnimation;
        LiveEventBus.get(EVENT_KEY_SELECT_DATE, Date.class).observe(this, (Observer<Date>) date -> {
            mSelectDate = date;
        });
        // The picker posts the day that is picked.
        CalendarView picker = viewBinding.root.findViewById(R.id.calendar_dialog_picker);
        picker.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Posting instead of assigning mSelectDate sends the choice through the observer
                // above, which must already be registered for the date to arrive.
                LiveEventBus.get(EVENT_KEY_SELECT_DATE).post(new Date(calendar.getTimeInMillis()));
            }
        });
        viewBinding.primaryText.setOnClickListener(v -> {
            if (mSelectDate == null) {
                showCommonToast("请选择时间");
                return;
            }
            // With no listener set, the dialog stays open after confirm, because dismiss runs only
            // inside this branch.
            if (mDateSelectListener != null) {
                mDateSelectListener.onSelect(mSelectDate);
                dismiss();
            }
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }
}
