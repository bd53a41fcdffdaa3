/*
 * Holds account results as LiveData and starts the logout request. logout() wraps the AccountApi
 * call with FileUtils.subscribeOnIo, then observeOnMain, then binds it to this view model through
 * bindLifecycle(this). On success it stores the returned BaseBean in logoutResult; on failure it
 * passes the error to the caller's listener. passwordResult is filled by PasswordObserver, not by
 * this class.
 */
package app.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.account.api.AccountApi;
import app.viewmodel.BaseViewModel;
import common.util.FileUtils;

/**
 * 账户注册体系相关页面的ViewModel
 *
 */
public class AccountViewModel extends BaseViewModel {

    // 修改密码
    public MutableLiveData<BaseBean> passwordResult = new MutableLiveData<>();
    // 退出登录
    public MutableLiveData<BaseBean> logoutResult = new MutableLiveData<>();

    /**
     * Created once per view model instance, when its fields are initialized, and reused for every
     * request it makes.
     */
    public AccountApi accountApi = FileUtils.createService(AccountApi.class);

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    public void logout(BaseViewModel.ErrorListener listener) {
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(accountApi.logout()))
                .as(FileUtils.bindLifecycle(this))
                .subscribe(new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerSuccess(Object bean) {
                        // LiveData.setValue must run on the main thread, so this relies on the
                        // observeOnMain wrapping above. The payload is cast to BaseBean.
                        logoutResult.setValue((BaseBean) bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                        // logoutResult is left unchanged on failure, so observers only ever see
                        // successful results.
                        listener.onError(throwable, errorCode, msg);
                    }
                });
    }
}
