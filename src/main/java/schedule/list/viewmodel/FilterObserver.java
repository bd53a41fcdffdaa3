/*
 * Publishes the filter-items response started by the list fragment's loadData on the view model's
 * filterData LiveData. Server failures do nothing, so filterData keeps its previous value.
 */
package schedule.list.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;

public class FilterObserver extends GeneralObserverSubscriber {
    private final ScheduleManageViewModel viewModel;

    public FilterObserver(ScheduleManageViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * 处理服务器成功请求响应
     *
     * @param obj 服务器成功响应的返回数据
     */
    @Override
    public void handleServerSuccess(@Nullable Object obj) {
        // The cast assumes the response is a TaskFilterBean. A null response is published as a
        // null value, which observers must handle.
        TaskFilterBean data = (TaskFilterBean) obj;
        viewModel.filterData.setValue(data);
    }

    /**
     * 处理服务器异常错误响应
     *
     * @param e         异常对象
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void handleServerFailure(@NonNull Throwable e, int errorCode, @NonNull String msg) {

    }
}
