/*
 * Network settings that supply no cookie jar, and a converter factory built around an AuthHandler
 * that overrides nothing.
 */
package app.main.network;

import app.net.NetConfig;
import app.network.ApiConverterFactory;
import app.network.AuthHandler;

import okhttp3.CookieJar;

import retrofit2.Converter;

public class NetworkConfig extends NetConfig {

    public NetworkConfig(NetworkManager builder) {
    }

    @Override
    public CookieJar getCookieJar() {
        return null;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        AuthHandler auth = new AuthHandler() {
        };

        return new ApiConverterFactory(auth);
    }
}
