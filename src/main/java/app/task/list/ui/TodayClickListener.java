/*
 * Each click passes the stored fragment to the static selectTab1AndReload. The clicked View is
 * ignored, and the listener keeps no other state.
 */
package app.task.list.ui;

import android.view.View;

/**
 * Tapping the second tab selects it and reloads the list.
 */
public class TodayClickListener implements View.OnClickListener {

    public final ScheduleManageListFragment fragment;

    public TodayClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab1AndReload(fragment);
    }
}
