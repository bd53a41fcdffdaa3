package app.workbench.employer.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseEmployerForm;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseSubmitForm;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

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
    @l("/daojia/v1_order_appraise/confirm")
    f_2<GeneralEntity<AppraiseEmployerBean>> confirmAppraiseEmployer(
            @a_2 ReqAppraiseEmployerForm form);

    /**
     * 提交评价信息
     *
     * @param reqAppraiseSubmitForm 待上传的表单
     * @return GeneralEntity
     */
    @l("/daojia/v1_order_appraise/submit")
    f_2<GeneralEntity<BaseBean>> submitAppraise(
            @a_2 ReqAppraiseSubmitForm reqAppraiseSubmitForm);

}
