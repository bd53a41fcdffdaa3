/*
 * Retrofit service whose single bodiless POST returns an Observable of the wrapped UserInfoBean.
 */
package mine.userinfo.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface UserInfoApi {
    // 个人信息
    @POST("/daojia/v1/my/index/info")
    Observable<GeneralEntity<UserInfoBean>> fetchUserInfo();
}
