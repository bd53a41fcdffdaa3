/*
 * Subscriber for the change-password request. A successful payload is cast to BaseBean and stored
 * in the view model's passwordResult, while a failure, with its error code and message, goes to
 * the listener given at construction.
 */
package app.account.viewmodel;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.viewmodel.BaseViewModel;

/**
 * 修改密码的订阅者
 *
 */
public class PasswordObserver extends GeneralObserverSubscriber {

    public final AccountViewModel viewModel;
    public final BaseViewModel.ErrorListener callback;

    public PasswordObserver(AccountViewModel viewModel, BaseViewModel.ErrorListener errorListener) {
        this.viewModel = viewModel;
        this.callback = errorListener;
    }

    @Override
    public void handleServerSuccess(Object bean) {
        // If the payload is not a BaseBean, this cast throws ClassCastException.
        viewModel.passwordResult.setValue((BaseBean) bean);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
        callback.onError(throwable, errorCode, msg);
    }
}
