package app.account.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.usercenter.setting.api.ChangePasswordForm;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

/**
 * 账户相关接口API
 *
 */
public interface AccountApi {

    /**
     * 修改密码
     *
     * @param form 请求体
     * @return GeneralEntity
     */
    @l("/daojia/v1/my/index/editPassword")
    f_2<GeneralEntity<BaseBean>> changePassword(@a_2 ChangePasswordForm form);

    /**
     * APP退出登录
     *
     * @return GeneralEntity
     */
    @l("/daojia/v1/account/login/logout")
    f_2<GeneralEntity<BaseBean>> logout();
}
