/*
 * Supplies per-base-URL settings to HttpClientFactory and RetrofitFactory: timeouts (zero means
 * the 20-second default), client type, converter, RxJava switch, cookies, builder hooks and
 * trusted hosts.
 */
package app.network;

import android.content.Context;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * 网络配置
 */
public interface NetworkConfig {

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    /**
     * 0: 默认客户端, 1: 备用客户端
     */
    int getClientType();

    Converter.Factory getConverterFactory();

    /**
     * 需要支持RxJava, 就返回一个true即可
     */
    boolean isRxJavaEnabled();

    CookieJar getCookieJar();

    void configureHttpClient(Context context, final OkHttpClient.Builder builder);

    void configureAlternateHttpClient(Context context, final OkHttpClient.Builder builder);

    String[] getTrustedHosts();
}
