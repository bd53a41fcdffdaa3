/*
 * OkHttp interceptor that adds fixed app and device headers to every request and adds a token from
 * AuthConstants to POST bodies. A form body is rebuilt with the token as an extra field. Any other
 * body is read as UTF-8 JSON, gets a token key, and is sent as JSON. Requests of other methods
 * keep their bodies.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;

import app.util.AppUtils;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        //设置便车头
        builder.addHeader("app-type", "homemaking");
        // addHeader appends instead of replacing, so a request that already has one of these names
        // sends both values. A null AppUtils value makes OkHttp throw here.
        builder.addHeader("app-platform", "a");
        builder.addHeader("app-v", AppUtils.versionName);
        builder.addHeader("app-channel", AppUtils.buildType);
        builder.addHeader("app-os-version", AppUtils.osVersion);
        builder.addHeader("app-device-model", AppUtils.deviceName);
        builder.addHeader("app-device-id", AppUtils.uniqueId);
        builder.addHeader("enterprise-id", "10000");
        builder.addHeader("X-ACCOUNT-TYPE", "B");
        //添加token
        if ("POST".equals(request.method())) {
            final RequestBody body = request.body();
            if (body instanceof FormBody) {
                final FormBody original = (FormBody) body;
                FormBody.Builder newForm = new FormBody.Builder();
                for (int i = 0; i < original.size(); i++) {
                    // addEncoded copies the already-encoded pairs without encoding them twice,
                    // while add encodes the token. For example, the form a=1 becomes
                    // a=1&token=<token>.
                    newForm.addEncoded(original.encodedName(i), original.encodedValue(i));
                }
                newForm.add("token", AuthConstants.token);
                builder.method(request.method(), newForm.build());
            } else {
                // A null body leaves the buffer empty, so the request is sent with a JSON object
                // that holds only the token.
                Buffer buffer = new Buffer();
                final RequestBody requestBody = request.body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                }
                final String body1 = buffer.readUtf8();
                JSONObject jsonObject = null;
                try {
                    if (TextUtils.isEmpty(body1)) {
                        jsonObject = new JSONObject();
                    } else {
                        // For example, the body {"id":5} becomes {"id":5,"token":<token>}. A body
                        // that is not a JSON object throws JSONException, and the request then
                        // keeps its original body with no token.
                        jsonObject = new JSONObject(body1);
                    }
                    jsonObject.put("token", AuthConstants.token);
                    String json = jsonObject.toString();
                    // The content type is always set to JSON, whatever type the original body had.
                    RequestBody request_body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    builder.method(request.method(), request_body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Proceeds with the rebuilt request.
        return chain.proceed(builder.build());
    }
}
