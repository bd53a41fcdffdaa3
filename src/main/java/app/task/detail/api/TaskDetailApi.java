package app.task.detail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskDetailForm;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskCheckInResultBean;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskDetailBean;

import f.a.f_2;

import k.e0.l;

/**
 * Task detail requests. Both calls send the given form, and each reply is wrapped in
 * GeneralEntity.
 */
public interface TaskDetailApi {

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @l("/daojia/v1/orderServer/orderServer/info")
    f_2<GeneralEntity<TaskDetailBean>> getTaskDetail(@k.e0.a_2 TaskDetailForm form);

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @l("/daojia/v1/my/checkIn/checkIn")
    f_2<GeneralEntity<TaskCheckInResultBean>> checkIn(@k.e0.a_2 TaskCheckInForm form);
}
