package app.workbench.employer.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseEmployerForm;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseSubmitForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 评论雇主页面API
 *
 */
public interface EmployerAppraiseApi {

    /**
     * 获取评论雇主的详情
     *
     * @param form 待上传的表单
     * @return GeneralEntity
     */
    @POST("/daojia/v1_order_appraise/confirm")
    Observable<GeneralEntity<AppraiseEmployerBean>> confirmAppraiseEmployer(
            @Body ReqAppraiseEmployerForm form);

    /**
     * 提交评价信息
     *
     * @param reqAppraiseSubmitForm 待上传的表单
     * @return GeneralEntity
     */
    @POST("/daojia/v1_order_appraise/submit")
    Observable<GeneralEntity<BaseBean>> submitAppraise(
            @Body ReqAppraiseSubmitForm reqAppraiseSubmitForm);

}
