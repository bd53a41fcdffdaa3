/*
 * Shows a side filter panel where the user picks tags from grouped lists plus a start and an end
 * date, then reports the picks on confirm. The host passes the groups with setData, the current
 * dates with setStartEndData, and a listener, all before exInitFragmentDialog runs, since that
 * method reads them to fill the date labels and the tag list. Tag selection lives in each item's
 * clicked flag, which the tag adapter toggles and confirmClick reads back, while the date pickers
 * write startDate and endDate directly. Confirm turns the flags into id values and calls the
 * listener; reset clears flags and fields without calling it.
 */
package com.belnovia.housekeeper.widget.filter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syverio.common.widgets.superbutton.RelativeLayoutShape;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;
import com.belnovia.housekeeper.widget.CalendarDialogFragment;

import app.h5.web.BaseDialogFragment;
import app.ui.binding.ScheduleFormBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 筛选弹窗
 */
public class FilterDialogFragment extends BaseDialogFragment<ScheduleFormBinding> {

    /**
     * Receives the result from confirmClick; when null, confirming only closes the panel.
     */
    public FilterSelectListener mFilterSelectListener;
    public FilterListAdapter filterListAdapter;
    /**
     * Filter groups given by setData; null or an empty list leaves the tag list empty, and onReset
     * then only clears the dates and output fields.
     */
    public TaskFilterBean mFilterBean;

    /**
     * Comma-joined ids of the picked items in the "category" and "server_status" groups, rebuilt
     * by confirmClick; an empty string means nothing was picked.
     */
    public String categoryId,serverStatus;
    /**
     * 0 when nothing is picked, the picked item's id when one is picked, and 3 when two are
     * picked.
     */
    public int commentStatus;
    /**
     * Start of the chosen start day in epoch seconds; 0 means no start date and shows an empty
     * label.
     */
    public long startDate;
    /**
     * Last second of the chosen end day in epoch seconds; 0 means no end date.
     */
    public long endDate;

    @Override
    public int exInitDialogFragmentLayout() {
        return 0;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.RIGHT;
    }

    @Override
    public int dialogFragmentHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void exInitFragmentDialog(View v) {
        getDialog().getWindow().getAttributes().windowAnimations = 2131755228;
        // Stored dates are seconds, so they are multiplied by 1000 for Date; the labels are
        // formatted in the device's default time zone.
        if (startDate > 0) {
            viewBinding.contentText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(startDate * 1000L)));
        } else {
            viewBinding.contentText.setText("");
        }
        if (endDate > 0) {
            viewBinding.titleText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(endDate * 1000L)));
        } else {
            viewBinding.titleText.setText("");
        }
        // Tapping the divider closes the panel without calling the listener, though any tag flags
        // already toggled stay set on the items.
        viewBinding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // bottomShape picks the start date into contentText; topShape below picks the end date
        // into titleText.
        viewBinding.bottomShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
                calendarDialogFragment.setDateSelectListener(new CalendarDialogFragment.DateSelectListener() {
                    @Override
                    public void onSelect(Date date) {
                        if (date != null) {
                            viewBinding.contentText.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                            // Cuts the picked time back to midnight in a zone 8 hours ahead of
                            // UTC, then to seconds: for a time 2 h after a UTC midnight, (t + 8 h)
                            // % 1 day is 10 h, so t - 10 h lands 8 h before that UTC midnight,
                            // which is 00:00 at UTC+8.
                            startDate = (date.getTime() - (date.getTime() + 8L * 3600000L) % 86400000L) / 1000L;
                        }
                    }
                });
                calendarDialogFragment.show(getChildFragmentManager(), "");
            }
        });
        viewBinding.topShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
                calendarDialogFragment.setDateSelectListener(new CalendarDialogFragment.DateSelectListener() {
                    @Override
                    public void onSelect(Date date) {
                        if (date != null) {
                            viewBinding.titleText.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                            // Same midnight as the start date, plus one day, minus 1 ms, so the
                            // value before dividing is 23:59:59.999 at UTC+8 and the stored value
                            // is that midnight in seconds plus 86399.
                            endDate = (86400000L + date.getTime() - (date.getTime() + 8L * 3600000L) % 86400000L - 1L) / 1000L;
                        }
                    }
                });
                calendarDialogFragment.show(getChildFragmentManager(), "");
            }
        });
        viewBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmClick runs before dismiss, so the listener gets the result while the
                // adapter and its data are still in place.
                confirmClick();
                dismiss();
            }
        });
        viewBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button resets all picks and dates rather than closing the panel.
                onReset();
            }
        });
        // The id is the row layout used for each filter group.
        filterListAdapter = new FilterListAdapter(2131492920);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(filterListAdapter);
        // Groups reach the adapter only when present and non-empty; otherwise the list stays empty
        // and confirmClick finds no groups.
        if (mFilterBean != null) {
            if (mFilterBean.getList() != null && mFilterBean.getList().size() > 0) {
                filterListAdapter.setNewData(mFilterBean.getList());
            }
        }
    }

    /**
     * 确定筛选
     */
    private void confirmClick(){
        // All outputs are cleared first, so a group that is absent leaves its field empty or 0
        // instead of keeping an earlier value.
        categoryId = "";
        serverStatus = "";
        commentStatus = 0;
        // Reads the adapter's data, whose items carry the clicked flags toggled in the tag views.
        List<TaskFilterBean.ListBean> datas = filterListAdapter.getData();
        if (datas!=null && datas.size()>0){
            for (TaskFilterBean.ListBean listBean : datas) {
                String code = listBean.getCode();
                // Groups without a code cannot be matched to an output field, so they are skipped.
                if (TextUtils.isEmpty(code)){
                    continue;
                }
                List<FilterBean> items = listBean.getItems();
                if (items != null && items.size()>0){
                    // Collects clicked ids in item order, each followed by a comma; picking ids 3
                    // and 7 gives "3,7," and the trailing comma is removed below to give "3,7".
                    StringBuffer stringBuffer = new StringBuffer();
                    ArrayList<Integer> commIds = new ArrayList<>();
                    for (FilterBean filterBean : items) {
                        if (filterBean.isClicked()){
                            stringBuffer.append(filterBean.getId());
                            stringBuffer.append(",");
                            commIds.add(filterBean.getId());
                        }
                    }
                    if (stringBuffer.toString().length() > 0){
                        stringBuffer.deleteCharAt(stringBuffer.length() -1);
                    }
                    // Codes must match exactly; a group with any other code is read but ignored,
                    // and a later group with the same code overwrites an earlier one.
                    if (TextUtils.equals(code , "category")){
                        categoryId = stringBuffer.toString();
                    }else if (TextUtils.equals(code , "server_status")){
                        serverStatus = stringBuffer.toString();
                    }else if (TextUtils.equals(code , "comment_status")){
                        // One pick sends that item's id, two picks send 3, and none or more than
                        // two send 0.
                        if (commIds.size() == 1){
                            commentStatus = commIds.get(0);
                        }else if(commIds.size() == 2){
                            commentStatus = 3;
                        }else {
                            commentStatus = 0;
                        }
                    }
                }
            }
        }
        // The listener also gets mFilterBean back, with its clicked flags as the tags left them.
        if (mFilterSelectListener != null){
            mFilterSelectListener.onSelect(mFilterBean,categoryId,serverStatus,commentStatus,startDate,endDate);
        }
    }

    /**
     * 重置
     */
    private void onReset() {
        // Clears every item's clicked flag in the held groups, then rebinds the list so each tag
        // is redrawn in its unclicked colors.
        if (mFilterBean != null){
            List<TaskFilterBean.ListBean> list = mFilterBean.getList();
            if (list != null && list.size() > 0){
                for (TaskFilterBean.ListBean listBean : list) {
                    List<FilterBean> items = listBean.getItems();
                    if (items!= null && items.size()>0){
                        for (FilterBean item : items) {
                            item.setClicked(false);
                        }
                    }
                }
                filterListAdapter.notifyDataSetChanged();
            }
        }
        // Dates and outputs are cleared even when there are no groups; the listener hears nothing
        // until confirm.
        viewBinding.contentText.setText("");
        viewBinding.titleText.setText("");
        categoryId = "";
        startDate = Long.valueOf(0);
        endDate = Long.valueOf(0);
        serverStatus = "";
        commentStatus = 0;
    }

    @Override
    public ScheduleFormBinding exViewBinding() {
        // Inflates the panel layout without a parent, then looks up each child view in turn.
        View root = LayoutInflater.from(getContext()).inflate(2131493066, null, false);
        // 逐个查找必需控件，缺失时记录其id并抛出异常
        int missingId = 2131296737;
        LinearLayout contentLayout = (LinearLayout) root.findViewById(2131296737);
        if (contentLayout != null) {
            missingId = 2131296738;
            TextView headerText = (TextView) root.findViewById(2131296738);
            if (headerText != null) {
                missingId = 2131296739;
                View divider = root.findViewById(2131296739);
                if (divider != null) {
                    missingId = 2131296802;
                    SuperButton confirmButton = (SuperButton) root.findViewById(2131296802);
                    if (confirmButton != null) {
                        missingId = 2131296803;
                        LinearLayout buttonLayout = (LinearLayout) root.findViewById(2131296803);
                        if (buttonLayout != null) {
                            missingId = 2131296804;
                            SuperButton cancelButton = (SuperButton) root.findViewById(2131296804);
                            if (cancelButton != null) {
                                missingId = 2131296805;
                                RecyclerView recyclerView = (RecyclerView) root.findViewById(2131296805);
                                if (recyclerView != null) {
                                    missingId = 2131296820;
                                    RelativeLayoutShape topShape = (RelativeLayoutShape) root.findViewById(2131296820);
                                    if (topShape != null) {
                                        missingId = 2131296822;
                                        TextView titleText = (TextView) root.findViewById(2131296822);
                                        if (titleText != null) {
                                            missingId = 2131296823;
                                            TextView contentText = (TextView) root.findViewById(2131296823);
                                            if (contentText != null) {
                                                missingId = 2131296824;
                                                RelativeLayoutShape bottomShape = (RelativeLayoutShape) root.findViewById(2131296824);
                                                if (bottomShape != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // top view must be one.
                                                    return new ScheduleFormBinding((LinearLayout) root, contentLayout, headerText, divider,
                                                            confirmButton, buttonLayout, cancelButton, recyclerView, topShape,
                                                            titleText, contentText, bottomShape);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first view not found, because each step sets it before its
        // lookup; its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must be called before exInitFragmentDialog runs, as that method reads mFilterBean once to
     * fill the list.
     */
    public void setData(TaskFilterBean filterData) {
        this.mFilterBean = filterData;
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.mFilterSelectListener = listener;
    }

    /**
     * Takes epoch seconds, matching startDate and endDate; 0 leaves a date unset and its label
     * empty.
     */
    public void setStartEndData(long startData,long endData){
        this.startDate = startData;
        this.endDate = endData;
    }

    /**
     * 选中筛选监听
     */
    public interface FilterSelectListener{
        /**
         * 筛选之后回调
         * @param output 筛选数据对象
         * @param categoryId 选中的类目id，逗号分隔
         * @param serverStatus 选中的服务状态，逗号分隔
         * @param commentStatus 评价状态，同时选中两项时为3
         * @param startDate 开始时间（秒）
         * @param endDate 结束时间（秒）
         */
        void onSelect(TaskFilterBean output,String categoryId,String serverStatus,int commentStatus,long startDate,long endDate);
    }
}
