/*
 * Each click passes the stored fragment to the static selectTab2AndReload. The View argument is
 * ignored and no other state is kept.
 */
package app.task.list.ui;

import android.view.View;

/**
 * Tapping the third tab selects it and reloads the list.
 */
public class TomorrowClickListener implements View.OnClickListener {

    public final ScheduleManageListFragment fragment;

    public TomorrowClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab2AndReload(fragment);
    }
}
