package app.network;

import app.net.AuthConstants;
import app.user.store.UserManager;
import app.main.network.ApiErrorHandler;

import com.belnovia.housekeeper.App;
import com.belnovia.housekeeper.business.login.ui.LoginActivity;
import com.belnovia.housekeeper.widget.ActivityManager;

import h.b0;
import h.d0;
import h.v;

import i.r;
import i.u;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.j_2;
import k.z;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理请求和响应内容
 */
public class ApiConverterFactory extends j_2.a_2 {
    public final AuthHandler authHandler;

    public ApiConverterFactory(AuthHandler authHandler) {
        this.authHandler = authHandler;
    }

    @Override
    public j_2<?, b0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z retrofit) {
        // Every request body goes through RequestConverter, whatever its declared type.
        return new RequestConverter<>();
    }

    @Override
    public j_2<d0, ?> b(Type type, Annotation[] annotations, z retrofit) {
        // Every response type shares the same authHandler for the code check.
        return new ResponseConverter<>(type, authHandler);
    }

    public static class ResponseConverter<T> implements j_2<d0, Object> {
        public final Type type;
        public final AuthHandler authHandler;

        public ResponseConverter(Type type, AuthHandler authHandler) {
            this.type = type;
            this.authHandler = authHandler;
        }

        @Override
        public Object a(d0 value) {
            // 读取完整的响应体
            u bufferedSource = (u) r.b(value.source());
            bufferedSource.a.q(bufferedSource.b);
            String content = bufferedSource.a.D();
            bufferedSource.close();
            if (authHandler != null) {
                try {
                    JSONObject object = new JSONObject(content);
                    // optInt returns 0 when "code" is missing, so a body without a code never
                    // triggers logout.
                    int code = object.optInt("code");
                    String message = object.optString("msg");
                   // authHandler must also implement ApiErrorHandler.Listener. Any other type
                   // throws ClassCastException here, and the JSONException catch does not handle
                   // it.
                   ApiErrorHandler.Listener listener = (ApiErrorHandler.Listener) authHandler;
                   if (listener == null){
                       throw null;
                   }
                    // Code 10000 clears the token, logs out and routes to the login page. It then
                    // closes every activity except LoginActivity.
                    if(code == 10000) {
                        //跳转到登录页，退出登录
                        App mContext = App.instance;
                        AuthConstants.token = "";
                        UserManager.getInstance().logout(mContext);
                        e.a.a.a.d.a_2.c().b("/view/login").navigation();
                        ActivityManager.finishAllActivityWithoutTargetAct(LoginActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return e.a.b.a_2.e(content, type);
        }
    }

    public static class RequestConverter<T> implements j_2<Object, b0> {

        public static final v JSON_MEDIA_TYPE = v.c("application/json; charset=UTF-8");

        public RequestConverter() {
        }

        @Override
        public b0 a(Object value) {
            return b0.create(JSON_MEDIA_TYPE, e.a.b.a_2.f(value));
        }
    }
}
