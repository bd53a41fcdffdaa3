package app.workbench.appraise.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.appraise.model.ReqUserAppraiseForm;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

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
    @l("/daojia/v1_order_appraise/list")
    f_2<GeneralEntity<UserAppraiseListBean>> fetchAppraiseList(@a_2 ReqUserAppraiseForm form);
}
