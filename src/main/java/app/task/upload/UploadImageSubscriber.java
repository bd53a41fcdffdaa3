/*
 * Delivers the outcome of an image upload. A success payload is cast to UploadImageBean and posted
 * to the view model's uploadResult, and a failure is forwarded unchanged to the error listener
 * supplied at construction.
 */
package app.task.upload;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageBean;

import app.viewmodel.BaseViewModel;

public class UploadImageSubscriber extends GeneralObserverSubscriber {

    public final ImageUploadViewModel viewModel;

    public final BaseViewModel.ErrorListener callback;

    public UploadImageSubscriber(ImageUploadViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void handleServerSuccess(Object data) {
        // Another payload type throws ClassCastException; null passes the cast and is posted as
        // null.
        UploadImageBean bean = (UploadImageBean) data;
        // LiveData's setValue requires the main thread.
        viewModel.uploadResult.setValue(bean);
    }

    @Override
    public void handleServerFailure(Throwable error, int errorCode, String errorMsg) {
        callback.onError(error, errorCode, errorMsg);
    }
}
