package app.network;

import android.content.Context;

import h.l;
import h.x;

import k.j_2;

/**
 * 网络配置
 */
public interface NetworkConfig {

    /**
     * Timeouts are in seconds. A value of 0 makes HttpClientFactory fall back to 20 seconds.
     */
    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    /**
     * 0: 默认客户端, 1: 备用客户端
     */
    int getClientType();

    /**
     * Null makes RetrofitFactory register its default converter factory instead.
     */
    j_2.a_2 getConverterFactory();

    /**
     * 需要支持RxJava, 就返回一个true即可
     */
    boolean isRxJavaEnabled();

    l getCookieJar();

    void configureHttpClient(Context context, final x.b_2 builder);

    void configureAlternateHttpClient(Context context, final x.b_2 builder);

    String[] getTrustedHosts();
}
