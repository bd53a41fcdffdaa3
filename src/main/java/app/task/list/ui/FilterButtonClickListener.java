/*
 * Opens the filter dialog of a ScheduleManageListFragment when its button is clicked. The dialog
 * is created once and kept on the fragment. Each click attaches a fresh FilterSelectCallback and
 * hands the dialog a deep copy of the fragment's filterBean. It also passes the fragment's
 * comment-time range, then shows the dialog in the fragment's child fragment manager.
 */
package app.task.list.ui;

import android.view.View;

import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;
import com.belnovia.housekeeper.widget.filter.FilterBean;
import com.belnovia.housekeeper.widget.filter.FilterDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FilterButtonClickListener implements View.OnClickListener {
    private final ScheduleManageListFragment fragment;

    public FilterButtonClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created lazily and then reused on later clicks, so it lives as long as the
        // fragment's field holds it.
        if (fragment.filterDialogFragment == null) {
            fragment.filterDialogFragment = new FilterDialogFragment();
        }

        fragment.filterDialogFragment.setFilterSelectListener(new FilterSelectCallback(fragment));

        FilterDialogFragment dialog = fragment.filterDialogFragment;
        TaskFilterBean data = fragment.filterBean;
        // Toggling items in the dialog changes this copy, not fragment.filterBean. When filterBean
        // is null, the dialog gets an empty TaskFilterBean whose list was never set.
        TaskFilterBean newData = new TaskFilterBean();
        if (data != null) {
            List<TaskFilterBean.ListBean> newList = new ArrayList<>();
            newData.setList(newList);
            // A null or empty source list leaves newData with an empty, non-null list.
            if (data.getList() != null && data.getList().size() > 0) {
                for (TaskFilterBean.ListBean listBean : data.getList()) {
                    TaskFilterBean.ListBean newListBean = new TaskFilterBean.ListBean();
                    newList.add(newListBean);
                    newListBean.setCode(listBean.getCode());
                    newListBean.setName(listBean.getName());
                    newListBean.setSort(listBean.getSort());
                    // A group whose items are null keeps null items in the copy rather than an
                    // empty list.
                    if (listBean.getItems() != null) {
                        List<FilterBean> newFilterItems = new ArrayList<>();
                        newListBean.setItems(newFilterItems);

                        for (FilterBean filterBean : listBean.getItems()) {
                            FilterBean newFilterBean = new FilterBean();
                            newFilterBean.setId(filterBean.getId());
                            newFilterBean.setName(filterBean.getName());
                            newFilterBean.setClicked(filterBean.isClicked());
                            newFilterItems.add(newFilterBean);
                        }
                    }

                }
            }
        }

        dialog.setData(newData);
        // Both values are 0 after resetFilterState, for example after any date button was pressed.
        fragment.filterDialogFragment.setStartEndData(fragment.empCommentTimeStart, fragment.empCommentTimeEnd);
        fragment.filterDialogFragment.show(fragment.getChildFragmentManager(), "");
    }
}
