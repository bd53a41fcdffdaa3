/*
 * Confirmation listener that sends an already built check-in form through
 * TaskDetailActivity.submitCheckInForm when the user confirms.
 */
package app.task.detail.ui;

import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

import app.ui.widget.ConfirmListener;

public class CheckInAfterLocationCallback extends ConfirmListener {

    public final TaskDetailActivity activity;

    public final TaskCheckInForm form;

    public CheckInAfterLocationCallback(TaskDetailActivity activity, TaskCheckInForm form) {
        this.activity = activity;
        this.form = form;
    }

    /**
     * Cancelling drops the form and sends no request.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The static call receives the activity and form captured at construction.
        TaskDetailActivity.submitCheckInForm(activity, form);
    }

}
