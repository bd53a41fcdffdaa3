package app.main.network;

import app.net.NetConfig;
import app.network.ApiConverterFactory;
import app.network.AuthHandler;

import h.l;

import k.j_2;

public class NetworkConfig extends NetConfig {

    /**
     * The builder argument is not used. All settings come from the overrides below.
     */
    public NetworkConfig(NetworkManager builder) {
    }

    @Override
    public l getCookieJar() {
        return null;
    }

    @Override
    public j_2.a_2 getConverterFactory() {
        // An AuthHandler with no overrides, so every base behavior applies.
        AuthHandler auth = new AuthHandler() {
        };

        return new ApiConverterFactory(auth);
    }
}
