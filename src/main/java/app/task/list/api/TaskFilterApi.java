/*
 * Declares the endpoint that loads the task list's search and filter options: it posts a
 * TaskFilterForm and returns an Observable of the wrapped TaskFilterBean.
 */
package app.task.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.tasklist.api.TaskFilterForm;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface TaskFilterApi {

    /**
     * @param form 表单数据
     * @return 网络数据模型
     */
    @POST("/daojia/v1/orderServer/orderServer/getSearchItemForServer")
    Observable<GeneralEntity<TaskFilterBean>> getFilterItems(@retrofit2.http.Body TaskFilterForm form);
}
