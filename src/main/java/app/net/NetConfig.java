package app.net;

import android.content.Context;

import app.network.ApiConverterFactory;
import app.network.NetworkConfig;
import h.l;
import h.x;
import k.j_2;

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
    // An empty array, so no host is listed here.
    return new String[0];
  }


  @Override
  public l getCookieJar() {
    return null;
  }

  @Override
  public j_2.a_2 getConverterFactory() {
    return new ApiConverterFactory(null);
  }

  @Override
  public void configureHttpClient(Context context, x.b_2 builder) {
    TokenInterceptor commonInterceptor = new TokenInterceptor();
    builder.e.add(commonInterceptor);
  }

  @Override
  public void configureAlternateHttpClient(Context context, x.b_2 builder) {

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
