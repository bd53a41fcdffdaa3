package app.task.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.tasklist.api.TaskFilterForm;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;

import f.a.f_2;

import k.e0.l;

/**
 * Fetches the filter choices shown in the filter dialog.
 */
public interface TaskFilterApi {

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @l("/daojia/v1/orderServer/orderServer/getSearchItemForServer")
    f_2<GeneralEntity<TaskFilterBean>> getFilterItems(@k.e0.a_2 TaskFilterForm form);
}
