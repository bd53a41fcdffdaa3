/*
 * State of the login screen: loginResult carries the latest successful login for the screen to
 * observe, and loginApi is the service for login requests, created once when the view model is
 * built.
 */
package app.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.login.model.LoginBean;

import app.login.api.LoginApi;
import app.viewmodel.BaseViewModel;
import common.util.FileUtils;

/**
 * 登录页面的ViewModel
 */
public class LoginViewModel extends BaseViewModel {

    // 登录结果
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();

    public LoginApi loginApi = FileUtils.createService(LoginApi.class);

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
}
