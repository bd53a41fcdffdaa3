/*
 * View model for user info; it holds a service made for UserInfoApi by FileUtils.createService and
 * the userInfo LiveData that UserInfoSubscriber fills on success.
 */
package app.mine.userinfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import common.util.FileUtils;

import app.viewmodel.BaseViewModel;
import mine.userinfo.api.UserInfoApi;

public class UserInfoViewModel extends BaseViewModel {

    public UserInfoApi userApi = FileUtils.createService(UserInfoApi.class);

    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    
    public UserInfoViewModel(Application application) {
        super(application);
    }

}
