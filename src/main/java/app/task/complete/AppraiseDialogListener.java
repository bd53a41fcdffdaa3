/*
 * Handles the two buttons of a confirm dialog shown over CompleteServerActivity. Both dismiss the
 * dialog first; the positive button then opens the employer appraisal route with the activity's
 * thirdOno as "third_ono" and leaves the activity open, while the negative button finishes it.
 */
package app.task.complete;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import dialog.ConfirmDialogFragment;

public class AppraiseDialogListener implements ConfirmDialogFragment.ConfirmListener {

    public final CompleteServerActivity activity;
    public final ConfirmDialogFragment dialog;

    public AppraiseDialogListener(CompleteServerActivity activity, ConfirmDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        ARouter.getInstance().build("/view/AppraiseEmployer")
                .withString("third_ono", activity.thirdOno).navigation();
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        activity.finish();
    }

}
