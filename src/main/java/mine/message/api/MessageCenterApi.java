/*
 * Retrofit service whose single call POSTs a MessageCenterForm as the request body and returns an
 * RxJava Observable of the GeneralEntity-wrapped MessageCenterBean for the message center header.
 */
package mine.message.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.message.mine.api.MessageCenterForm;
import com.belnovia.housekeeper.business.message.mine.model.MessageCenterBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageCenterApi {
    // 消息中心头部数据
    @POST("/daojia/v1/msg/index/messageAlert")
    Observable<GeneralEntity<MessageCenterBean>> fetchMessageAlert(@Body MessageCenterForm form);
}
