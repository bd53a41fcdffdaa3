package app.network;

import android.text.TextUtils;

import h.t;
import h.x;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import k.b0;
import k.c0.a.h_2;
import k.j_2;
import k.u;
import k.y;
import k.z;

/**
 * Services are cached by interface class alone. A second call with a different baseUrl returns the
 * service bound to the first one.
 */
public class RetrofitFactory {

    public static Map<String, NetworkConfig> configCache = new HashMap<>();

    public static HashMap<Class, Object> serviceCache = new HashMap<>();

    public static Map<String, z> retrofitCache = new HashMap<>();

    /**
     * configCache should hold the config for baseUrl before the first call. A missing entry means
     * a null config: ApiConverterFactory without a handler, an uncached client, and the call
     * adapter registered.
     */
    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        Object service = serviceCache.get(serviceClass);
        if (service == null) {
            z retrofit;
            // Once built, the instance for a baseUrl is reused even if configCache changes later.
            if (retrofitCache.get(baseUrl) != null) {
                retrofit = retrofitCache.get(baseUrl);
            } else {
                NetworkConfig config = configCache.get(baseUrl);
                u platform = u.a;
                List converterFactories = new ArrayList();
                List adapterFactories = new ArrayList();
                b0.b(baseUrl, "baseUrl == null");
                t httpUrl = null;
                t.a_2 urlBuilder = new t.a_2();
                urlBuilder.d(null, baseUrl);
                t url = urlBuilder.a();
                b0.b(url, "baseUrl == null");
                List pathSegments = url.f;
                // The path must end in "/": a path of "/api/" passes, while "/api" throws.
                if("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    httpUrl = url;
                } else {
                    String retrofit_baseUrls_must_end_in_ = "baseUrl must end in /: " + url;
                    throw new IllegalArgumentException(retrofit_baseUrls_must_end_in_);
                }
                x client;
                client = HttpClientFactory.createClient(baseUrl, config);
                x okhttpClient = client;
                b0.b(okhttpClient, "client == null");
                j_2.a_2 c;
                b0.b(okhttpClient, "factory == null");
                if(config == null) {
                    c = null;
                } else {
                    c = config.getConverterFactory();
                }
                // Null config uses ApiConverterFactory with no handler. A config whose
                // getConverterFactory() returns null uses the default Gson factory. Otherwise the
                // config's own factory is used.
                if(config == null) {
                    j_2.a_2 factory2 = new ApiConverterFactory(null);
                    b0.b(factory2, "factory == null");
                    converterFactories.add(factory2);
                } else if(c == null) {
                    e.h.b.j_2 gson = new e.h.b.j_2();
                    k.d0.a.a_2 gsonConverterFactory = new k.d0.a.a_2(gson);
                    b0.b(gsonConverterFactory, "factory == null");
                    converterFactories.add(gsonConverterFactory);
                } else {
                    b0.b(c, "factory == null");
                    converterFactories.add(c);
                }
                boolean registerCallAdapterFactory = config == null || config.isRxJavaEnabled();
                if(registerCallAdapterFactory) {
                    boolean isAsync = false;
                    h_2 rxJavaCallAdapterFactory = new h_2(null, isAsync);
                    b0.b(rxJavaCallAdapterFactory, "factory == null");
                    adapterFactories.add(rxJavaCallAdapterFactory);
                }
                Executor callbackExecutor = platform.b();
                ArrayList callAdapterFactories = new ArrayList(adapterFactories);
                callAdapterFactories.addAll(platform.a(callbackExecutor));
                // Capacity is built-in plus chosen plus platform converters. For example, one
                // chosen factory with platform.d() of 1 gives 3.
                int number = converterFactories.size() + 1;
                int capacity = platform.d() + number;
                ArrayList converterFactories2 = new ArrayList(capacity);
                k.a_2 builtInConverters = new k.a_2();
                // Built-in converters go ahead of the chosen factory, and platform converters go
                // last.
                converterFactories2.add(builtInConverters);
                converterFactories2.addAll(converterFactories);
                converterFactories2.addAll(platform.c());
                List unmodifiableList2 = Collections.unmodifiableList(converterFactories2);
                List unmodifiableList = Collections.unmodifiableList(callAdapterFactories);
                retrofit = new z(okhttpClient, httpUrl, unmodifiableList2, unmodifiableList, callbackExecutor, false);
                retrofitCache.put(baseUrl, retrofit);
            }
            if(retrofit == null) {
                throw null;
            }
            // These checks run after retrofit is built and cached, so an invalid serviceClass
            // still leaves the instance cached for baseUrl.
            if(!serviceClass.isInterface()) {
                String retrofit_API_declarations_must_be_interfaces = "API declarations must be interfaces.";
                throw new IllegalArgumentException(retrofit_API_declarations_must_be_interfaces);
            }
            if(serviceClass.getInterfaces().length > 0) {
                String retrofit_API_interfaces_must_not_extend_other_interfaces = "API interfaces must not extend other interfaces.";
                throw new IllegalArgumentException(retrofit_API_interfaces_must_not_extend_other_interfaces);
            }
            // 提前加载接口中的方法
            if(retrofit.f) {
                u platform = u.a;
                Method[] methods = serviceClass.getDeclaredMethods();
                for(Method method: methods){
                    if(!platform.f(method)) {
                        retrofit.b(method);
                    }
                }
            }

            Class[] interfaces = new Class[] {serviceClass};
            service = Proxy.newProxyInstance(serviceClass.getClassLoader(), interfaces, new y(retrofit, serviceClass));
            serviceCache.put(serviceClass, service);
        }

        return (T) service;
    }
}
