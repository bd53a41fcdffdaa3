package app.task.list.ui;

import android.view.View;

/**
 * Tapping the third tab selects it and reloads the list.
 */
public class TaskFragmentThirdClickListener implements View.OnClickListener {

    public final ScheduleManageListFragment fragment;

    public TaskFragmentThirdClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab2AndReload(fragment);
    }
}
