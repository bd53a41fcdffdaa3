package app.task.list.ui;

import app.ui.binding.ButtonBarBinding;

/**
 * Pull-to-refresh reloads the list through loadDataFor, passing true.
 */
public class TaskListRefreshListener implements e.l.a.a.i.d_2 {

    public final ScheduleManageListFragment fragment;

    public TaskListRefreshListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(e.l.a.a.c.i_2 refreshLayout) {
        ScheduleManageListFragment.loadDataFor(fragment, true);
        ((ButtonBarBinding) fragment.binding).refreshLayout.p(5000);
    }
}
