/*
 * Subscriber for the appraisal confirm request. It stores the returned AppraiseEmployerBean in
 * EmployerAppraiseViewModel.employerResult on success. On failure it forwards the throwable, error
 * code and message to the listener given at construction.
 */
package app.workbench.employer.viewmodel;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;

import app.viewmodel.BaseViewModel;

/**
 * 评论用户详情的订阅者
 *
 */
public class EmployerConfirmObserver extends GeneralObserverSubscriber {

    public final EmployerAppraiseViewModel viewModel;
    public final BaseViewModel.ErrorListener callback;

    public EmployerConfirmObserver(EmployerAppraiseViewModel viewModel, BaseViewModel.ErrorListener errorListener) {
        this.viewModel = viewModel;
        this.callback = errorListener;
    }

    @Override
    public void handleServerSuccess(Object appraiseEmployerBean) {
        // If the payload is not an AppraiseEmployerBean, this cast throws ClassCastException.
        viewModel.employerResult.setValue((AppraiseEmployerBean) appraiseEmployerBean);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
        // employerResult keeps its previous value, if any, when the request fails.
        callback.onError(throwable, errorCode, msg);
    }
}
