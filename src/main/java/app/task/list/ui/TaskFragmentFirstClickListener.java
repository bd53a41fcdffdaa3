package app.task.list.ui;

import android.view.View;

/**
 * Tapping the first tab selects it and reloads the list.
 */
public class TaskFragmentFirstClickListener implements View.OnClickListener {

    public final ScheduleManageListFragment fragment;

    public TaskFragmentFirstClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab0AndReload(fragment);
    }
}
