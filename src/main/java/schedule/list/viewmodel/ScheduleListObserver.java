/*
 * Turns the schedule-list response into either a new value of scheduleListData or a call to the
 * error listener given by requestScheduleList. A response without a list is reported as error code
 * -1 with a null exception and an empty message. The fragment therefore hides loading and ends the
 * refresh the same way as for a failed request.
 */
package schedule.list.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;

import app.viewmodel.BaseViewModel;

public class ScheduleListObserver extends GeneralObserverSubscriber {
    private final ScheduleManageViewModel viewModel;
    private final BaseViewModel.ErrorListener callback;

    public ScheduleListObserver(ScheduleManageViewModel viewModel, BaseViewModel.ErrorListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * 处理服务器成功请求响应
     *
     * @param obj 服务器成功响应的返回数据
     */
    @Override
    public void handleServerSuccess(@Nullable Object obj) {
        ScheduleListBean data = (ScheduleListBean) obj;
        if (data.getList() != null) {
            // An empty list is still published as a value; only a null list takes the error path.
            viewModel.scheduleListData.setValue(data.getList());
        } else {
            this.callback.onError(null, -1, "");
        }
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

        // Failure details are passed through unchanged, so the listener sees the server's own code
        // and message.
        this.callback.onError(e, errorCode, msg);
    }
}
