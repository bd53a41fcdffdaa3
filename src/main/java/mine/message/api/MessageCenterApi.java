package mine.message.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.message.mine.api.MessageCenterForm;
import com.belnovia.housekeeper.business.message.mine.model.MessageCenterBean;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

public interface MessageCenterApi {
    // 消息中心头部数据
    @l("/daojia/v1/msg/index/messageAlert")
    f_2<GeneralEntity<MessageCenterBean>> fetchMessageAlert(@a_2 MessageCenterForm form);
}
