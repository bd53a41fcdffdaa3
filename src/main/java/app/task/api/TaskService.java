/*
 * Retrofit endpoints for task screens; each is a POST that sends a form object as the body and
 * returns an RxJava Observable of the wrapped server response.
 */
package app.task.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.task.complete.model.ReqSubmitForm;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageBean;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskService {

    // 提交签到任务
    @POST("/daojia/v1/my/checkIn/checkIn")
    Observable<GeneralEntity<BaseBean>> submitCheckIn(@Body ReqSubmitForm form);

    /**
     * Fetches an image upload token; the leading slash makes Retrofit resolve the path from the
     * host root.
     */
    @POST("/daojia/v1/img/index/getToken")
    Observable<GeneralEntity<UploadImageBean>> getUploadToken(@Body UploadImageForm form);

}
