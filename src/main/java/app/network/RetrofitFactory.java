/*
 * Creates Retrofit service implementations for a base URL and caches them. createService looks up
 * an optional NetworkConfig for the URL. It builds or reuses a Retrofit instance with a client
 * from HttpClientFactory and a converter and call adapter chosen by that config. The resulting
 * service is stored by interface class.
 */
package app.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Read by base URL; a URL with no entry gets a null config and the defaults below.
     */
    public static Map<String, NetworkConfig> configCache = new HashMap<>();

    /**
     * Keyed by interface alone, so after the first call the same service is returned whatever base
     * URL is passed.
     */
    public static HashMap<Class, Object> serviceCache = new HashMap<>();

    /**
     * One Retrofit per base URL, reused by every interface created for it.
     */
    public static Map<String, Retrofit> retrofitCache = new HashMap<>();

    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        // Null and empty strings both throw here.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        Object service = serviceCache.get(serviceClass);
        if (service == null) {
            Retrofit retrofit;
            if (retrofitCache.get(baseUrl) != null) {
                retrofit = retrofitCache.get(baseUrl);
            } else {
                NetworkConfig config = configCache.get(baseUrl);
                List<Converter.Factory> converterFactories = new ArrayList<>();
                List<RxJava2CallAdapterFactory> adapterFactories = new ArrayList<>();
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                HttpUrl httpUrl = null;
                HttpUrl url = HttpUrl.get(baseUrl);
                Objects.requireNonNull(url, "baseUrl == null");
                List<String> pathSegments = url.pathSegments();
                // The last path segment must be empty, meaning the URL ends in a slash. A base URL
                // ending in /api/ has segments api and an empty one and passes; one ending in /api
                // has only api and throws.
                if("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    httpUrl = url;
                } else {
                    throw new IllegalArgumentException("baseUrl must end in /: " + url);
                }
                // The client is built from the same, possibly null, config, so its timeouts and
                // client type follow it.
                OkHttpClient okhttpClient = HttpClientFactory.createClient(baseUrl, config);
                Objects.requireNonNull(okhttpClient, "client == null");
                Converter.Factory c;
                Objects.requireNonNull(okhttpClient, "factory == null");
                if(config == null) {
                    c = null;
                } else {
                    c = config.getConverterFactory();
                }
                if(config == null) {
                    // With no config, responses go through the fastjson converter with no
                    // AuthHandler, so they are parsed without the code 10000 check.
                    Converter.Factory factory2 = new ApiConverterFactory(null);
                    Objects.requireNonNull(factory2, "factory == null");
                    converterFactories.add(factory2);
                } else if(c == null) {
                    // A config without its own factory gets a plain Gson converter instead.
                    Gson gson = new Gson();
                    GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                    Objects.requireNonNull(gsonConverterFactory, "factory == null");
                    converterFactories.add(gsonConverterFactory);
                } else {
                    Objects.requireNonNull(c, "factory == null");
                    converterFactories.add(c);
                }
                // The RxJava 2 adapter is added when there is no config or the config enables it.
                boolean registerCallAdapterFactory = config == null || config.isRxJavaEnabled();
                if(registerCallAdapterFactory) {
                    RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
                    Objects.requireNonNull(rxJavaCallAdapterFactory, "factory == null");
                    adapterFactories.add(rxJavaCallAdapterFactory);
                }
                // Retrofit.Builder puts its built-in converters ahead of the chosen factory, and
                // the platform's call adapters and converters after the chosen ones.
                Retrofit.Builder builder = new Retrofit.Builder().client(okhttpClient).baseUrl(httpUrl);
                for (Converter.Factory factory : converterFactories) {
                    builder.addConverterFactory(factory);
                }
                for (RxJava2CallAdapterFactory factory : adapterFactories) {
                    builder.addCallAdapterFactory(factory);
                }
                retrofit = builder.validateEagerly(false).build();
                retrofitCache.put(baseUrl, retrofit);
            }
            if(retrofit == null) {
                throw null;
            }
            // Checked before create, so a class, or an interface that extends another, fails with
            // a clear message.
            if(!serviceClass.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if(serviceClass.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            // Retrofit.create validates the interface and, when validateEagerly is set, loads
            // its methods ahead of the first call.
            service = retrofit.create(serviceClass);
            serviceCache.put(serviceClass, service);
        }

        // The cast is unchecked, but each cache entry was created from its own key class.
        return (T) service;
    }
}
