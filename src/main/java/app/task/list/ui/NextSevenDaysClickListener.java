/*
 * Each click hands the stored fragment to the static selectTab3AndReload. The View argument is
 * ignored, so one instance can serve any view.
 */
package app.task.list.ui;

import android.view.View;

/**
 * Tab-0 secondary button: clears filters and reloads as tab 3 with dateType 3.
 */
public class NextSevenDaysClickListener implements View.OnClickListener {
    private final ScheduleManageListFragment fragment;

    public NextSevenDaysClickListener(ScheduleManageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScheduleManageListFragment.selectTab3AndReload(fragment);
    }
}
