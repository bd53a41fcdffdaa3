/*
 * Observer that finishes CompleteServerActivity on every emission of the appraisal result; the
 * value, null included, is not inspected, so any change closes the screen.
 */
package app.task.complete;

import androidx.lifecycle.Observer;

import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;

public class FinishObserver implements Observer<AppraiseEmployerSuccessBean> {

    public final CompleteServerActivity activity;

    public FinishObserver(CompleteServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AppraiseEmployerSuccessBean appraiseEmployerSuccessBean) {
        activity.finish();
    }
}
