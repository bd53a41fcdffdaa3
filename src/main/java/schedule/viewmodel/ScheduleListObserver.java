/*
 * Delivers one schedule list response. On success it puts the ScheduleListBean into the view
 * model's scheduleListLiveData so its observers update. On failure it passes the throwable, code
 * and message to the given callback.
 */
package schedule.viewmodel;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import app.viewmodel.BaseViewModel;

public class ScheduleListObserver extends GeneralObserverSubscriber {

    public final BaseViewModel.ErrorListener callback;

    public final ScheduleRedNodeViewModel viewModel;

    public ScheduleListObserver(ScheduleRedNodeViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void handleServerSuccess(Object resultObj) {
        // The result must be a ScheduleListBean, or the cast throws; setValue also has to run on
        // the main thread.
        ScheduleListBean bean = (ScheduleListBean) resultObj;
        viewModel.scheduleListLiveData.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable e, int code, String msg) {
        callback.onError(e, code, msg);
    }
}
