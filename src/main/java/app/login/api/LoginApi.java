/*
 * Retrofit declaration of the login call: posts the LoginForm as the request body and returns an
 * Observable of the LoginBean wrapped in GeneralEntity.
 */
package app.login.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.login.api.LoginForm;
import com.belnovia.housekeeper.business.login.model.LoginBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * 用户登录接口
     */
    @POST("/daojia/v1/account/login/login")
    Observable<GeneralEntity<LoginBean>> login(@Body LoginForm params);
}
