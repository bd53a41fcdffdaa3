package app.account.api;

import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.usercenter.setting.api.ChangePasswordForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
    @POST("/daojia/v1/my/index/editPassword")
    Observable<GeneralEntity<BaseBean>> changePassword(@Body ChangePasswordForm form);

    /**
     * APP退出登录
     *
     * @return GeneralEntity
     */
    @POST("/daojia/v1/account/login/logout")
    Observable<GeneralEntity<BaseBean>> logout();
}
