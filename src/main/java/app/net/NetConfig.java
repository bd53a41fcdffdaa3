/*
 * Supplies fixed HTTP client settings through NetworkConfig. These are equal connect, read and
 * write timeouts, no trusted hosts, no cookie jar, an ApiConverterFactory, RxJava enabled and
 * client type 0. TokenInterceptor is added to the main client only.
 */
package app.net;

import android.content.Context;

import app.network.ApiConverterFactory;
import app.network.NetworkConfig;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

public class NetConfig implements NetworkConfig {

  @Override
  public long getConnectTimeout() {
    return 20;
  }

  @Override
  public long getReadTimeout() {
    return 20;
  }

  @Override
  public long getWriteTimeout() {
    return 20;
  }

  @Override
  public String[] getTrustedHosts() {
    return new String[0];
  }


  @Override
  public CookieJar getCookieJar() {
    return null;
  }

  @Override
  public Converter.Factory getConverterFactory() {
    return new ApiConverterFactory(null);
  }

  @Override
  public void configureHttpClient(Context context, OkHttpClient.Builder builder) {
    TokenInterceptor commonInterceptor = new TokenInterceptor();
    builder.addInterceptor(commonInterceptor);
  }

  @Override
  public void configureAlternateHttpClient(Context context, OkHttpClient.Builder builder) {

  }

  @Override
  public boolean isRxJavaEnabled() {
    return true;
  }

  @Override
  public int getClientType() {
    return 0;
  }
}
