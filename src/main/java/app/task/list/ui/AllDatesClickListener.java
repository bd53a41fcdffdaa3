/*
 * Holds the fragment it was built with and passes it to the static selectTab0AndReload on every
 * click; the clicked View is not used.
 */
package app.task.list.ui;

import android.view.View;

/**
 * Tapping the first tab selects it and reloads the list.
 */
public class AllDatesClickListener implements View.OnClickListener {

    public final ScheduleManageListFragment fragment;

    public AllDatesClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab0AndReload(fragment);
    }
}
