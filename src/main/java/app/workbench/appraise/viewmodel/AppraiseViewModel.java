/*
 * Holds the appraisal list as LiveData, together with the AppraiseApi service used to request it.
 * AppraiseListObserver is the code that fills appraiseListResult.
 */
package app.workbench.appraise.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import app.workbench.appraise.api.AppraiseApi;
import app.viewmodel.BaseViewModel;
import common.util.FileUtils;

/**
 * 评论模块的ViewModel
 *
 */
public class AppraiseViewModel extends BaseViewModel {

    public MutableLiveData<UserAppraiseListBean> appraiseListResult = new MutableLiveData<>();

    /**
     * Created once per view model and shared by all list requests made through it.
     */
    public AppraiseApi appraiseApi = FileUtils.createService(AppraiseApi.class);

    public AppraiseViewModel(@NonNull Application application) {
        super(application);
    }
}
