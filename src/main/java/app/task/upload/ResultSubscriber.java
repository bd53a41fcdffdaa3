/*
 * Delivers the outcome of a submit request. A success payload is posted as a BaseBean to the view
 * model's submitResult, and a failure goes unchanged to the error listener given at construction.
 */
package app.task.upload;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.viewmodel.BaseViewModel;

public class ResultSubscriber extends GeneralObserverSubscriber {

    public final ImageUploadViewModel viewModel;

    public final BaseViewModel.ErrorListener callback;

    public ResultSubscriber(ImageUploadViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void handleServerSuccess(Object data) {
        // A payload of any other type throws ClassCastException here; null passes the cast and is
        // posted as null.
        BaseBean bean = (BaseBean) data;
        // setValue must be called on the main thread.
        viewModel.submitResult.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable error, int errorCode, String errorMsg) {
        callback.onError(error, errorCode, errorMsg);
    }
}
