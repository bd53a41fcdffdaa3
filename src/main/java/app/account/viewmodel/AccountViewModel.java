package app.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.account.api.AccountApi;
import app.viewmodel.BaseViewModel;
import e.h.a.a.j.d0;
import e.o.a.i_2;

/**
 * 账户注册体系相关页面的ViewModel
 *
 */
public class AccountViewModel extends BaseViewModel {

    // 修改密码
    public MutableLiveData<BaseBean> passwordResult = new MutableLiveData<>();
    // 退出登录
    public MutableLiveData<BaseBean> logoutResult = new MutableLiveData<>();

    public AccountApi accountApi = d0.z(AccountApi.class);

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Logout outcome is split: success sets logoutResult, while any server failure is handed to
     * the given listener and logoutResult keeps its last value.
     */
    public void logout(BaseViewModel.ErrorListener listener) {
        ((i_2) e.c.a.a.a_2.m(e.c.a.a.a_2.b(accountApi.logout()))
                .b(d0.c(this)))
                .a(new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerSuccess(Object bean) {
                        // LiveData setValue must be called on the main thread, so the callback has
                        // to arrive there.
                        logoutResult.setValue((BaseBean) bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
                        listener.onError(throwable, errorCode, msg);
                    }
                });
    }
}
