package app.net;

import android.text.TextUtils;

import java.io.IOException;

import app.util2.AppUtils;
import h.a0;
import h.b0;
import h.c0;
import h.g0.f.f_2;
import h.q;
import h.u;
import h.v;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements u {

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        // This cast assumes the chain is always an f_2; any other chain type throws
        // ClassCastException.
        final f_2 realInterceptorChain = (f_2) chain;
        final a0 request = realInterceptorChain.f;
        final a0.a_2 builder = new a0.a_2(request);
        //设置便车头
        builder.c.a("app-type", "homemaking");
        builder.c.a("app-platform", "a");
        builder.c.a("app-v", AppUtils.versionName);
        builder.c.a("app-channel", AppUtils.buildType);
        builder.c.a("app-os-version", AppUtils.osVersion);
        builder.c.a("app-device-model", AppUtils.deviceName);
        builder.c.a("app-device-id", AppUtils.uniqueId);
        builder.c.a("enterprise-id", "10000");
        builder.c.a("X-ACCOUNT-TYPE", "B");
        //添加token
        if ("POST".equals(request.b)) {
            final b0 body = request.d;
            if (body instanceof q) {
                final q original = (q) body;
                q.a_2 newForm = new q.a_2();
                // Copies every original field in order, then appends token after them.
                for (int i = 0; i < original.a.size(); i++) {
                    newForm.a(original.a.get(i), original.b.get(i));
                }
                newForm.a("token", AuthConstants.token);
                builder.c(request.b, new q(newForm.a, newForm.b));
            } else {
                // Any other POST body, including none, is treated as JSON; an empty body becomes
                // an object holding only token.
                i.f_2 buffer = new i.f_2();
                final b0 requestBody = request.d;
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                }
                final String body1 = buffer.D();
                JSONObject jsonObject = null;
                try {
                    if (TextUtils.isEmpty(body1)) {
                        jsonObject = new JSONObject();
                    } else {
                        jsonObject = new JSONObject(body1);
                    }
                    jsonObject.put("token", AuthConstants.token);
                    String json = jsonObject.toString();
                    // The rebuilt body is always sent as application/json.
                    b0 request_body = b0.create(v.c("application/json; charset=utf-8"), json);
                    builder.c(request.b, request_body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Proceeds with the rebuilt request, passing the chain's other fields unchanged.
        return realInterceptorChain.b(builder.a(),
                realInterceptorChain.b,
                realInterceptorChain.c, realInterceptorChain.d);
    }
}
