/*
 * Subscriber for submitting an employer appraisal. A successful BaseBean is written into
 * EmployerAppraiseViewModel.submitResult, and failures are forwarded to the listener given at
 * construction.
 */
package app.workbench.employer.viewmodel;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.viewmodel.BaseViewModel;

/**
 * 提交评论的订阅者
 *
 */
public class AppraiseSubmitObserver extends GeneralObserverSubscriber {

    public final EmployerAppraiseViewModel viewModel;
    public final BaseViewModel.ErrorListener callback;

    public AppraiseSubmitObserver(EmployerAppraiseViewModel viewModel, BaseViewModel.ErrorListener errorListener) {
        this.viewModel = viewModel;
        this.callback = errorListener;
    }

    @Override
    public void handleServerSuccess(Object baseBean) {
        // setValue replaces any earlier submit result, so observers see only the latest one.
        viewModel.submitResult.setValue((BaseBean) baseBean);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
        callback.onError(throwable, errorCode, msg);
    }
}
