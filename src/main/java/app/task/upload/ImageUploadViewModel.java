/*
 * Holds the task service client and two LiveData results for the image step: uploadResult gets the
 * response to an image upload from UploadImageSubscriber, and submitResult gets the final
 * submission's response from ResultSubscriber. Both start without a value.
 */
package app.task.upload;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.syverio.common.base.model.BaseBean;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageBean;

import common.util.FileUtils;
import app.task.api.TaskService;
import app.viewmodel.BaseViewModel;

public class ImageUploadViewModel extends BaseViewModel {

    public TaskService api;

    public MutableLiveData<UploadImageBean> uploadResult;

    public MutableLiveData<BaseBean> submitResult;

    public ImageUploadViewModel(Application application) {
        super(application);
        // The service is created once, in the constructor, and reused for every request.
        api = FileUtils.createService(TaskService.class);
        uploadResult = new MutableLiveData<>();
        submitResult = new MutableLiveData<>();
    }

}
