/*
 * Applies the choices from the filter dialog to the schedule list fragment and reloads the list
 * from its first page.
 */
package app.task.list.ui;

import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;
import com.belnovia.housekeeper.widget.filter.FilterDialogFragment;

public class FilterSelectCallback implements FilterDialogFragment.FilterSelectListener {

    public final ScheduleManageListFragment fragment;

    public FilterSelectCallback(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(TaskFilterBean filterBean, String categoryId, String status, int empCommentTime, long empCommentTimeStart, long empCommentTimeEnd) {
        fragment.filterBean = filterBean;
        // The reset runs before the new values are assigned, so whatever it sets for these fields
        // is replaced by the dialog's choices.
        fragment.resetFilterState();
        fragment.selectTab(3);
        fragment.categoryId = categoryId;
        fragment.status = status;
        fragment.empCommentTime = empCommentTime;
        fragment.empCommentTimeStart = empCommentTimeStart;
        fragment.empCommentTimeEnd = empCommentTimeEnd;
        // A comment time range with either bound above 0 sets dateType to 0; with both bounds at
        // 0, dateType keeps its previous value.
        if (empCommentTimeStart > 0 || empCommentTimeEnd > 0) {
            fragment.dateType = 0;
        }
        // With page at 1, TaskListObserver treats the response as a first page and replaces the
        // adapter data instead of appending.
        fragment.page = 1;
        fragment.requestScheduleList(false);
    }

}
