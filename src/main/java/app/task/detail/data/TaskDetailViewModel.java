/*
 * Holds the task detail screen's service client and the two LiveData holders that the subscribers
 * fill: detail takes the loaded task and checkInResult the check-in response. Both start without a
 * value, so observers get nothing until a request succeeds.
 */
package app.task.detail.data;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.task.taskdetail.model.TaskCheckInResultBean;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskDetailBean;

import common.util.FileUtils;
import app.task.detail.api.TaskDetailApi;
import app.viewmodel.BaseViewModel;

public class TaskDetailViewModel extends BaseViewModel {

    public TaskDetailApi api;

    public MutableLiveData<TaskDetailBean> detail;

    public MutableLiveData<TaskCheckInResultBean> checkInResult;

    public TaskDetailViewModel(Application application) {
        super(application);
        // The service is created once, in the constructor, and reused for every request from this
        // view model.
        api = FileUtils.createService(TaskDetailApi.class);
        detail = new MutableLiveData<>();
        checkInResult = new MutableLiveData<>();
    }
}
