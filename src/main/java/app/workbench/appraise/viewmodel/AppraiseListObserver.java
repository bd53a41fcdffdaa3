/*
 * Subscriber for the appraisal-list request. It writes a successful UserAppraiseListBean into
 * AppraiseViewModel.appraiseListResult, where the page's observers pick it up. Errors go to the
 * listener instead.
 */
package app.workbench.appraise.viewmodel;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import app.viewmodel.BaseViewModel;

/**
 * 获取评论列表的订阅者
 *
 */
public class AppraiseListObserver extends GeneralObserverSubscriber {

    public final AppraiseViewModel viewModel;
    public final BaseViewModel.ErrorListener callback;

    public AppraiseListObserver(AppraiseViewModel viewModel, BaseViewModel.ErrorListener errorListener) {
        this.viewModel = viewModel;
        this.callback = errorListener;
    }

    @Override
    public void handleServerSuccess(Object userAppraiseListBean) {
        // The payload is cast to UserAppraiseListBean, so a different response type throws here.
        // Each success replaces the previous list as a whole.
        viewModel.appraiseListResult.setValue((UserAppraiseListBean) userAppraiseListBean);
    }

    /**
     * Failures go only to the listener passed in; appraiseListResult keeps its old value.
     */
    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
        callback.onError(throwable, errorCode, msg);
    }
}
