package app.mine.userinfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import e.h.a.a.j.d0;

import app.viewmodel.BaseViewModel;
import mine.userinfo.api.UserInfoApi;

public class UserInfoViewModel extends BaseViewModel {

    public UserInfoApi userApi = d0.z(UserInfoApi.class);

    /**
     * Holds the latest user info; UserInfoSubscriber sets it on a successful response.
     */
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    
    public UserInfoViewModel(Application application) {
        super(application);
    }

}
