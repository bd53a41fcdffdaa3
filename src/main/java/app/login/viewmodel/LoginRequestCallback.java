/*
 * Subscriber for the login request. A server success writes the LoginBean into the view model's
 * loginResult, where observers of that LiveData receive it. A failure is passed unchanged to the
 * error listener given at construction.
 */
package app.login.viewmodel;

import com.belnovia.housekeeper.business.login.model.LoginBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.viewmodel.BaseViewModel;

/**
 * 登录请求的订阅者：成功时发布到 loginResult，失败交给传入的监听
 */
public class LoginRequestCallback extends GeneralObserverSubscriber<LoginBean> {

    public final LoginViewModel viewModel;
    public final BaseViewModel.ErrorListener callback;

    public LoginRequestCallback(LoginViewModel viewModel, BaseViewModel.ErrorListener errorListener) {
        this.viewModel = viewModel;
        this.callback = errorListener;
    }

    @Override
    public void handleServerSuccess(LoginBean bean) {
        // setValue only works on the main thread, so success must be delivered there.
        viewModel.loginResult.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
        // callback is not null-checked, so a listener must be supplied.
        callback.onError(throwable, errorCode, msg);
    }
}
