/*
 * Receives the result of a user-info request: on success it casts the payload to UserInfoBean and
 * puts it into the view model's userInfo, and on failure it hands the throwable, code and message
 * to the error listener.
 */
package app.mine.userinfo;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import app.viewmodel.BaseViewModel;

/**
 * @Description 用户信息订阅
 */
public class UserInfoSubscriber extends GeneralObserverSubscriber {

    public final BaseViewModel.ErrorListener errorCallback;
    public final UserInfoViewModel viewModel;

    public UserInfoSubscriber(UserInfoViewModel viewModel, BaseViewModel.ErrorListener errorCallback) {
        this.viewModel = viewModel;
        this.errorCallback = errorCallback;
    }

    @Override
    public void handleServerSuccess(Object dataBean) {
        // setValue is LiveData's main-thread setter, so this callback must run on the main thread;
        // a payload of another type throws ClassCastException here.
        viewModel.userInfo.setValue((UserInfoBean) dataBean);
    }

    @Override
    public void handleServerFailure(Throwable e, int errorCode, String msg) {
        errorCallback.onError(e, errorCode, msg);
    }

}
