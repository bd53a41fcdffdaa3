package mine.userinfo.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import f.a.f_2;

import k.e0.l;

public interface UserInfoApi {
    // 个人信息
    @l("/daojia/v1/my/index/info")
    f_2<GeneralEntity<UserInfoBean>> fetchUserInfo();
}
