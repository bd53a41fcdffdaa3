package app.workbench.appraise.viewmodel;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

/**
 * 获取评论列表的订阅者
 *
 */
public class AppraiseListObserver extends GeneralObserverSubscriber {

    public final AppraiseViewModel viewModel;

    public AppraiseListObserver(AppraiseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The list reaches the page only through appraiseListResult.
     */
    @Override
    public void handleServerSuccess(Object userAppraiseListBean) {
        viewModel.appraiseListResult.setValue((UserAppraiseListBean) userAppraiseListBean);
    }

    /**
     * Failures are ignored, so appraiseListResult keeps its old value and observers get no signal
     * at all.
     */
    @Override
    public void handleServerFailure(Throwable throwable, int errorCode, String msg) {
    }
}
