package app.task.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.complete.model.ReqSubmitForm;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageBean;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageForm;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

/**
 * Endpoints for check-in submission and for getting an upload token; both paths are fixed under
 * /daojia/v1.
 */
public interface TaskService {

    // 提交签到任务
    @l("/daojia/v1/my/checkIn/checkIn")
    f_2<GeneralEntity<BaseBean>> submitCheckIn(@a_2 ReqSubmitForm form);

    @l("/daojia/v1/img/index/getToken")
    f_2<GeneralEntity<UploadImageBean>> getUploadToken(@a_2 UploadImageForm form);

}
