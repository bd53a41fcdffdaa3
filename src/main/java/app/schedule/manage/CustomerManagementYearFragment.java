/*
 * Builds the horizontal month strip for the schedule screen and keeps its selection in step with
 * the chosen month. initView fills a list of month entries starting at January 2020, marks the
 * current month as selected, binds the list to an adapter, scrolls to the end and installs the tap
 * listener; selectMonth later moves the selection and the title to a given year and month.
 * createBinding inflates the layout and checks that its three required views exist.
 */
package app.schedule.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageYearBean;
import com.belnovia.housekeeper.business.work.schedule.ui.CustomerManagementYearAdapter;

import app.lib.common.base.ui.BaseFragment;
import app.ui.binding.RecyclerEmptyBinding;

import common.util.FileUtils;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 年月管理
 */
public class CustomerManagementYearFragment extends BaseFragment {
    public CustomerManagementYearAdapter adapter;
    public TextView yearTitle;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter and also read by YearItemChildClickListener, which looks up both this
     * list and the adapter data by the same position.
     */
    public ArrayList<ScheduleManageYearBean> years = new ArrayList<>();

    public CustomerManagementYearFragment() {
    }

    @Override
    public void initView(View rootView) {
        // The strip ends three months past the current one. For month 5, y stays this year and m
        // is 8; for month 11, y becomes next year and m is 2, so the list ends in February of next
        // year.
        int y = FileUtils.getCurrentYear();
        int m = 0;
        if (FileUtils.getCurrentMonth() > 9) {
            y++;
            m = FileUtils.getCurrentMonth() - 9;
        } else {
            m = FileUtils.getCurrentMonth() + 3;
        }
        for (int i = 2020; i <= y; i++) {
            // Past years list all twelve months; the last year runs to m.
            for (int j = 1; j <= (i == y ? m : 12); j++) {
                ScheduleManageYearBean bean = new ScheduleManageYearBean();
                bean.setYear(i);
                bean.setMouth(j);
                bean.setDay(1);
                // Only the entry for today's year and month is marked selected here.
                if (i == FileUtils.getCurrentYear() && j == FileUtils.getCurrentMonth()) { //如果是当前月
                    bean.setSelected(true);
                }
                years.add(bean);
            }
        }
        //去除多余的数据
        ListIterator<ScheduleManageYearBean> iterator = years.listIterator();
        while (iterator.hasNext()) {
            ScheduleManageYearBean bean = iterator.next();
            if (bean.getYear() == FileUtils.getCurrentYear() && bean.getMouth() > FileUtils.getCurrentMonth() + 3) {
                iterator.remove();
            }
        }

        yearTitle = (TextView) rootView.findViewById(R.id.tv_top_title);
        yearTitle.setText(FileUtils.getCurrentYear() + "年");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_content);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerManagementYearAdapter(R.layout.item_schedule_manage_year, years);
        recyclerView.setAdapter(adapter);
        if (adapter.getData().size() > 0){
            // The last entry is the month three ahead of now, so the strip opens at its far end.
            recyclerView.smoothScrollToPosition(adapter.getData().size()-1);
        }
        //初始化监听
        adapter.setOnItemChildClickListener(new YearItemChildClickListener(this));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_customer_management_year, parent, false);
        // 记录缺失的控件id，用于异常信息
        int missingId = R.id.rv_content;
        RecyclerView contentView = (RecyclerView) view.findViewById(R.id.rv_content);
        if (contentView != null) {
            missingId = R.id.tv_top_title;
            TextView titleView = (TextView) view.findViewById(R.id.tv_top_title);
            if (titleView != null) {
                missingId = R.id.year_divider;
                View childView = view.findViewById(R.id.year_divider);
                if (childView != null) {
                    return new RecyclerEmptyBinding((RelativeLayout) view, contentView, titleView, childView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Failing here keeps a binding from being built with a null child; the message carries the
        // resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selects the entry matching year and month, clears every other entry, scrolls the strip to
     * the match and sets the title to the year; if nothing matches, all entries are cleared but
     * the title still changes.
     */
    public void selectMonth(int year, int month) {
        for (int i = 0; i < years.size(); i++) {
            ScheduleManageYearBean yearItemBean = years.get(i);
            if (yearItemBean.getYear() == year && yearItemBean.getMouth() == month) {
                yearItemBean.setSelected(true);
                recyclerView.smoothScrollToPosition(i);
            } else {
                yearItemBean.setSelected(false);
            }
        }
        yearTitle.setText(year + "年");
        // A full refresh is used because the loop may have changed the selection flag on any
        // number of rows.
        adapter.notifyDataSetChanged();
    }


}
