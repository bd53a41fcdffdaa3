package app.login.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.login.api.LoginForm;
import com.belnovia.housekeeper.business.login.model.LoginBean;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

/**
 * Login returns its result wrapped in GeneralEntity, built from a LoginForm.
 */
public interface LoginApi {
    /**
     * 用户登录接口
     */
    @l("/daojia/v1/account/login/login")
    f_2<GeneralEntity<LoginBean>> login(@a_2 LoginForm params);
}
