/*
 * Ties the two buttons of the location-off dialog to the TaskDetailActivity it was built with.
 * onCancel passes that activity to the static startCheckIn, and onConfirm uses it to start the
 * settings screen.
 */
package app.task.detail.ui;

import android.content.Intent;
import android.provider.Settings;

import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

import app.ui.widget.ConfirmListener;

/**
 * Dialog handler for location being off.
 */
public class GpsOffDialogListener extends ConfirmListener {

    public final TaskDetailActivity activity;

    public GpsOffDialogListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cancel still goes on with check-in.
        TaskDetailActivity.startCheckIn(activity);
    }

    @Override
    public void onConfirm() {
        // Confirm only opens the system location settings and does not start check-in.
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(locationIntent);
    }
}
