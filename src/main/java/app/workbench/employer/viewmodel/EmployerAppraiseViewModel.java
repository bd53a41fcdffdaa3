/*
 * Holds the two employer-appraisal results as LiveData: employerResult, filled by
 * EmployerConfirmObserver, and submitResult, filled by AppraiseSubmitObserver. It also holds the
 * API service that both requests use.
 */
package app.workbench.employer.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syverio.common.base.model.BaseBean;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;

import app.viewmodel.BaseViewModel;
import app.workbench.employer.api.EmployerAppraiseApi;
import common.util.FileUtils;

/**
 * 用户评论管理的ViewModel
 *
 */
public class EmployerAppraiseViewModel extends BaseViewModel {

    public MutableLiveData<AppraiseEmployerBean> employerResult = new MutableLiveData<>();
    // 提交结果
    public MutableLiveData<BaseBean> submitResult = new MutableLiveData<>();


    /**
     * Left unassigned by its declaration; the constructor sets it right after super(application),
     * so it is set by the time any caller can use the instance.
     */
    public EmployerAppraiseApi employerAppraiseApi;

    public EmployerAppraiseViewModel(@NonNull Application application) {
        super(application);
        employerAppraiseApi = FileUtils.createService(EmployerAppraiseApi.class);
    }
}
