/*
 * Receives the outcome of a task detail request. A success payload is cast to TaskDetailBean and
 * posted to the view model's detail LiveData. A failure goes unchanged to the error listener
 * supplied at construction.
 */
package app.task.detail.data;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskDetailBean;

import app.viewmodel.BaseViewModel;

public class TaskDetailSubscriber extends GeneralObserverSubscriber {

    public final TaskDetailViewModel viewModel;

    public final BaseViewModel.ErrorListener callback;

    public TaskDetailSubscriber(TaskDetailViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void handleServerSuccess(Object data) {
        // A payload of another type throws ClassCastException; null passes the cast and is posted
        // as null.
        TaskDetailBean bean = (TaskDetailBean) data;
        // LiveData's setValue requires the main thread.
        viewModel.detail.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable error, int errorCode, String errorMsg) {
        callback.onError(error, errorCode, errorMsg);
    }
}
