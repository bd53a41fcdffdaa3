/*
 * Holds two LiveData results for a schedule screen and fetches one of them. loadRedNodeList sends
 * the form through the ScheduleApi service and stores a successful ScheduleManageRedNodeBean in
 * redNodeLiveData, while ScheduleListObserver fills scheduleListLiveData. Failures go to the
 * caller's ErrorListener rather than into LiveData.
 */
package schedule.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.schedule.model.ReqRedNodeListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageRedNodeBean;

import app.viewmodel.BaseViewModel;
import app.workbench.schedule.api.ScheduleApi;
import common.util.FileUtils;

public class ScheduleRedNodeViewModel extends BaseViewModel {

    public MutableLiveData<ScheduleManageRedNodeBean> redNodeLiveData = new MutableLiveData<>();

    public MutableLiveData<ScheduleListBean> scheduleListLiveData = new MutableLiveData<>();

    /**
     * FileUtils.createService creates this once per view model instance, and every call of
     * loadRedNodeList reuses it.
     */
    public ScheduleApi repository = FileUtils.createService(ScheduleApi.class);


    public ScheduleRedNodeViewModel(Application application) {
        super(application);
    }

    public void loadRedNodeList(ReqRedNodeListForm form, ErrorListener callback) {
        // FileUtils.bindLifecycle(this) is applied through as(...) before subscribing. setValue in
        // the success callback needs the result delivered on the main thread.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(repository.fetchRedNodeList(form))).as(FileUtils.bindLifecycle(this))
                .subscribe(new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerSuccess(Object resultObj) {
                        ScheduleManageRedNodeBean bean = (ScheduleManageRedNodeBean) resultObj;
                        redNodeLiveData.setValue(bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {
                        callback.onError(e, code, msg);
                    }
                });
    }


}
