package com.belnovia.housekeeper.business.message.messagelist.api;

import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.syverio.networklib.entity.GeneralEntity;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息列表、单条已读、全部已读
 */
public interface MessageListApi {
    // 消息列表
    @POST("/daojia/v1/msg/index/messageList")
    Observable<GeneralEntity<MessageListBean>> fetchMessageList(@Body MessageListForm form);

    // 单条消息置为已读
    @POST("/daojia/v1/msg/index/read")
    Observable<GeneralEntity<Object>> readMessage(@Body MessageReadForm form);

    // 某类消息全部置为已读，只用 message_type
    @POST("/daojia/v1/msg/index/readAll")
    Observable<GeneralEntity<Object>> readAllMessage(@Body MessageListForm form);
}
