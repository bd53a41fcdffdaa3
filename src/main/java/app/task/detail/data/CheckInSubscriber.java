/*
 * Receives the outcome of a check-in request. A success payload is cast to TaskCheckInResultBean
 * and posted to the view model's checkInResult LiveData. A failure goes unchanged to the error
 * listener given at construction.
 */
package app.task.detail.data;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskCheckInResultBean;

import app.viewmodel.BaseViewModel;

public class CheckInSubscriber extends GeneralObserverSubscriber {

    public final TaskDetailViewModel viewModel;

    public final BaseViewModel.ErrorListener callback;

    public CheckInSubscriber(TaskDetailViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void handleServerSuccess(Object data) {
        // A payload of any other type throws ClassCastException here; a null payload passes the
        // cast and is posted as null.
        TaskCheckInResultBean bean = (TaskCheckInResultBean) data;
        // setValue must run on the main thread, so results have to be delivered there.
        viewModel.checkInResult.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable error, int errorCode, String errorMsg) {
        callback.onError(error, errorCode, errorMsg);
    }
}
