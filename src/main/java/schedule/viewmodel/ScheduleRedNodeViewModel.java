package schedule.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.schedule.model.ReqRedNodeListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageRedNodeBean;

import app.viewmodel.BaseViewModel;
import app.workbench.schedule.api.ScheduleApi;
import e.h.a.a.j.d0;
import e.o.a.i_2;

/**
 * Loads red-node data for the schedule screen and publishes results through LiveData fields that
 * observers watch.
 */
public class ScheduleRedNodeViewModel extends BaseViewModel {

    /**
     * Set only by a successful loadRedNodeList; a failed call leaves the previous value in place.
     */
    public MutableLiveData<ScheduleManageRedNodeBean> redNodeLiveData = new MutableLiveData<>();

    /**
     * Written by ScheduleListObserver, not by this class.
     */
    public MutableLiveData<ScheduleListBean> scheduleListLiveData = new MutableLiveData<>();

    public ScheduleApi repository = d0.z(ScheduleApi.class);


    public ScheduleRedNodeViewModel(Application application) {
        super(application);
    }

    /**
     * Failures go to callback, not to LiveData, so callback must be non-null whenever a request
     * can fail.
     */
    public void loadRedNodeList(ReqRedNodeListForm form, ErrorListener callback) {
        ((i_2) e.c.a.a.a_2.m(e.c.a.a.a_2.b(repository.fetchRedNodeList(form))).b(d0.c(this)))
                .a(new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerSuccess(Object resultObj) {
                        // The cast throws ClassCastException if the server result is not a
                        // ScheduleManageRedNodeBean.
                        ScheduleManageRedNodeBean bean = (ScheduleManageRedNodeBean) resultObj;
                        // LiveData requires setValue to run on the main thread.
                        redNodeLiveData.setValue(bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {
                        callback.onError(e, code, msg);
                    }
                });
    }


}
