/*
 * Retrofit converter factory that writes request bodies as JSON with fastjson and parses response
 * bodies with fastjson into the declared type. A response converter holding a non-null AuthHandler
 * first reads the top-level code field, and code 10000 triggers logout and navigation to login.
 * The body is parsed and returned either way.
 */
package app.network;

import app.net.AuthConstants;
import app.user.store.UserManager;
import app.main.network.ApiErrorHandler;

import com.belnovia.housekeeper.App;
import com.belnovia.housekeeper.widget.ActivityManager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理请求和响应内容
 */
public class ApiConverterFactory extends Converter.Factory {
    public final AuthHandler authHandler;

    public ApiConverterFactory(AuthHandler authHandler) {
        this.authHandler = authHandler;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same JSON converter serves every parameter type; the annotations are not consulted.
        return new RequestConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(type, authHandler);
    }

    public static class ResponseConverter<T> implements Converter<ResponseBody, Object> {
        public final Type type;
        public final AuthHandler authHandler;

        public ResponseConverter(Type type, AuthHandler authHandler) {
            this.type = type;
            this.authHandler = authHandler;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // 读取完整的响应体
            String content = value.string();
            // A null handler skips the code check. RetrofitFactory builds this converter with a
            // null handler when no config exists for a base URL.
            if (authHandler != null) {
                try {
                    JSONObject object = new JSONObject(content);
                    // optInt gives 0 for a missing or non-numeric code, so such bodies pass
                    // through unchanged.
                    int code = object.optInt("code");
                    String message = object.optString("msg");
                   // AuthHandler is an ApiErrorHandler.Listener.
                   ApiErrorHandler.Listener listener = authHandler;
                   if (listener == null){
                       throw null;
                   }
                    // Code 10000 clears the token, logs out and routes to the login page. It then
                    // closes every activity except LoginActivity, on the main thread.
                    if(code == 10000) {
                        //跳转到登录页，退出登录
                        App mContext = App.instance;
                        // Clearing the token and logging out run on the converter's thread; only
                        // navigation and closing activities are posted to the main thread.
                        AuthConstants.token = "";
                        UserManager.getInstance().logout(mContext);
                        new Handler(Looper.getMainLooper()).post(() -> {
                        Postcard login = ARouter.getInstance().build("/view/login");
                        login.navigation();
                        // The activity of the login route (LoginActivity) stays open.
                        ActivityManager.finishAllActivityWithoutTargetAct(login.getDestination());
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object, such as an array, lands here and is still
                    // parsed below.
                    e.printStackTrace();
                }
            }

            // Parses the saved string, because the response body can be read only once.
            return JSON.parseObject(content, type);
        }
    }

    public static class RequestConverter<T> implements Converter<Object, RequestBody> {

        public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        public RequestConverter() {
        }

        @Override
        public RequestBody convert(Object value) {
            // The UTF-8 charset in the media type makes OkHttp encode the JSON text as UTF-8.
            return RequestBody.create(JSON_MEDIA_TYPE, JSON.toJSONString(value));
        }
    }
}
