/*
 * Holds the network services and LiveData for one schedule list fragment. The services are created
 * once per view model. filterData is filled by FilterObserver and scheduleListData by
 * ScheduleListObserver, while the fragment observes both.
 */
package schedule.list.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import app.task.list.api.TaskFilterApi;
import app.workbench.schedule.api.ScheduleApi;
import app.viewmodel.BaseViewModel;
import common.util.FileUtils;

import java.util.List;

/**
 * 功能：日程管理页面的内容页面的viewmodel
 */
public class ScheduleManageViewModel extends BaseViewModel {
    public ScheduleApi scheduleApi;
    public TaskFilterApi taskApi;

    /**
     * Holds no value until the first successful filter response.
     */
    public MutableLiveData<TaskFilterBean> filterData;
    /**
     * Each successful list response replaces the whole value.
     */
    public MutableLiveData<List<ScheduleListBean.ListBean>> scheduleListData;

    public ScheduleManageViewModel(@NonNull Application application) {
        super(application);
        scheduleApi = FileUtils.createService(ScheduleApi.class);
        taskApi = FileUtils.createService(TaskFilterApi.class);
        filterData = new MutableLiveData<>();
        scheduleListData = new MutableLiveData<>();
    }
}
