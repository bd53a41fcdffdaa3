/*
 * Stores each newly emitted set of filter options on the fragment, replacing the previous one.
 */
package app.task.list.ui;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;

public class FilterBeanObserver implements Observer {

    public final ScheduleManageListFragment fragment;

    public FilterBeanObserver(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        TaskFilterBean bean = (TaskFilterBean) o;
        // A null value is stored too, clearing any earlier options.
        fragment.filterBean = bean;
    }
}
