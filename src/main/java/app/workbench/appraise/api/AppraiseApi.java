package app.workbench.appraise.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.appraise.model.ReqUserAppraiseForm;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 工作台支撑评论的接口api
 *
 */
public interface AppraiseApi {

    /**
     * 获取评论列表
     *
     * @return GeneralEntity
     */
    @POST("/daojia/v1_order_appraise/list")
    Observable<GeneralEntity<UserAppraiseListBean>> fetchAppraiseList(@Body ReqUserAppraiseForm form);
}
