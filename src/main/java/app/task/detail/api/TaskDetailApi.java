/*
 * Declares the two POST endpoints the task detail screen calls: one loads a task's details and the
 * other submits a check-in. Each sends its form as the request body and returns an Observable of
 * the server's GeneralEntity wrapper.
 */
package app.task.detail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskDetailForm;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskCheckInResultBean;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskDetailBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * The payload types here match the casts in TaskDetailSubscriber and CheckInSubscriber, so
 * changing one means changing the other.
 */
public interface TaskDetailApi {

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @POST("/daojia/v1/orderServer/orderServer/info")
    Observable<GeneralEntity<TaskDetailBean>> getTaskDetail(@retrofit2.http.Body TaskDetailForm form);

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @POST("/daojia/v1/my/checkIn/checkIn")
    Observable<GeneralEntity<TaskCheckInResultBean>> checkIn(@retrofit2.http.Body TaskCheckInForm form);
}
