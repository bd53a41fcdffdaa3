/*
 * Builds OkHttp clients for base URLs, with configurable timeouts, an optional host whitelist and
 * cookie jar, and a body-level logger. The logger gathers each exchange into one entry, with JSON
 * bodies unescaped and indented. Client types 0 and 1 each share a single client across all base
 * URLs and let the config adjust the builder once. Any other type, or a null config, gets a fresh
 * uncached client on each call. The method lock guards the static cache and the shared clients.
 */
package app.network;

import app.util.AppUtils;

import com.orhanobut.logger.Logger;

import common.util.FileUtils;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClientFactory {

    /**
     * Holds only type 0 and 1 clients, under the base URL that first built them.
     */
    public static Map<String, OkHttpClient> clientCache = new HashMap<>();

    public static OkHttpClient defaultClient = null;

    public static OkHttpClient alternateClient = null;

    public static synchronized OkHttpClient createClient(String baseUrl, NetworkConfig config) {
        // A cached URL returns before the config is read, so later config changes do not reach it.
        if (clientCache.get(baseUrl) != null) {
            return clientCache.get(baseUrl);
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Zero or a missing config means 20 seconds: a connect timeout of 0 gives 20 s, while 15
        // gives 15 s.
        clientBuilder.connectTimeout(config != null && config.getConnectTimeout() != 0 ? config.getConnectTimeout() : 20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(config != null && config.getReadTimeout() != 0 ? config.getReadTimeout() : 20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(config != null && config.getWriteTimeout() != 0 ? config.getWriteTimeout() : 20, TimeUnit.SECONDS);
        if (config != null) {
            String[] trustedHosts = config.getTrustedHosts();
            if (trustedHosts != null && trustedHosts.length > 0) {
                // With no hosts listed, OkHttp's default verifier stays in place.
                clientBuilder.hostnameVerifier(new HostnameWhitelistVerifier(trustedHosts));
            }
            CookieJar cookieJar = config.getCookieJar();
            if (cookieJar != null) {
                clientBuilder.cookieJar(cookieJar);
            }
        }

        HttpLoggingInterceptor httpLoggingInterceptor;
        httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // Collects the lines of an exchange and logs them as one block when the END line
            // arrives. An exchange logs all its lines on its own thread, so each thread has a
            // buffer of its own.
            public ThreadLocal<StringBuilder> logBuffer = ThreadLocal.withInitial(StringBuilder::new);

            @Override
            public void log(String message) {

                // A POST start line empties the buffer, and so does logging it at END.
                if (message.startsWith("--> POST")) {
                    // Drops lines left over from an earlier exchange on this thread that never
                    // logged its END line.
                    logBuffer.get().setLength(0);
                }
                // Only a line that starts and ends with matching braces or brackets is treated as
                // JSON.
                if ((message.startsWith("{") && message.endsWith("}"))
                        || (message.startsWith("[") && message.endsWith("]"))) {
                    // 去除转义字符
                    int length = message.length();
                    StringBuffer unescaped = new StringBuffer(length);
                    int pos = 0;
                    while (pos < length) {
                        char ch = message.charAt(pos++);
                        // The backslash is dropped. A u plus four hex digits becomes that code
                        // unit, and t, r, n and f become control characters. Any other character,
                        // such as a quote, is kept as itself.
                        if (ch == '\\') {
                            ch = message.charAt(pos++);
                            if (ch == 'u') {
                                int value = 0;
                                for (int k = 0; k < 4; k++) {
                                    char hex = message.charAt(pos++);
                                    if (hex >= '0' && hex <= '9') {
                                        // Each digit shifts in four bits: 0041 gives 0, 0, 4, then
                                        // 4*16+1 = 65, which is A.
                                        value = (value << 4) + hex - '0';
                                    } else if (hex >= 'A' && hex <= 'F') {
                                        value = (value << 4) + 10 + hex - 'A';
                                    } else if (hex >= 'a' && hex <= 'f') {
                                        value = (value << 4) + 10 + hex - 'a';
                                    } else {
                                        // When a digit is not hex, this exception is thrown out of
                                        // log and so out of the interceptor.
                                        throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                                    }
                                }
                                ch = (char) value;
                            } else if (ch == 't') {
                                ch = '\t';
                            } else if (ch == 'r') {
                                ch = '\r';
                            } else if (ch == 'n') {
                                ch = '\n';
                            } else if (ch == 'f') {
                                ch = '\f';
                            }
                        }
                        unescaped.append(ch);
                    }
                    String json = unescaped.toString();

                    // 格式化 JSON
                    if (json != null && !"".equals(json)) {
                        StringBuilder sb = new StringBuilder();
                        char last = '\0';
                        char current = '\0';
                        int indent = 0;
                        for (int i = 0; i < json.length(); i++) {
                            last = current;
                            current = json.charAt(i);
                            switch (current) {
                                case '{':
                                case '[':
                                    // An opening bracket is followed by a deeper-indented line.
                                    // For example, {"a":1} prints as {, then "a":1 on a line at
                                    // depth 1, then } back at depth 0.
                                    sb.append(current);
                                    sb.append('\n');
                                    indent++;
                                    FileUtils.appendIndent(sb, indent);
                                    break;
                                case '}':
                                case ']':
                                    sb.append('\n');
                                    indent--;
                                    FileUtils.appendIndent(sb, indent);
                                    sb.append(current);
                                    break;
                                //遇到逗号时，换行
                                case ',':
                                    sb.append(current);
                                    // A comma right after a backslash stays on its line; every
                                    // other comma ends the line.
                                    if (last != '\\') {
                                        sb.append('\n');
                                        FileUtils.appendIndent(sb, indent);
                                    }
                                    break;
                                default:
                                    sb.append(current);
                            }
                        }
                        message = sb.toString();
                    } else {
                        message = "";
                    }
                }
                logBuffer.get().append(message.concat("\n"));
                if (message.startsWith("<-- END HTTP")) {
                    // The exchange goes to Logger as one debug entry, and the buffer is reset for
                    // the next one.
                    Logger.d(logBuffer.get().toString());
                    logBuffer.get().setLength(0);
                }
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor it logs each request as actually sent, including redirects and
        // retries.
        clientBuilder.addNetworkInterceptor(httpLoggingInterceptor);

        // 0: 默认客户端, 1: 备用客户端
        if (config != null && config.getClientType() == 0) {
            if (defaultClient == null) {
                // This hook runs only when the shared client is first built.
                config.configureHttpClient(AppUtils.application, clientBuilder);
                defaultClient = clientBuilder.build();
                // Stored only under the first base URL. A later type 0 call for another URL misses
                // the cache, redoes the builder steps and still gets this client, so that URL's
                // timeouts and hosts go unused.
                clientCache.put(baseUrl, defaultClient);
            }
            return defaultClient;
        } else if (config != null && 1 == config.getClientType()) {
            if (alternateClient == null) {
                config.configureAlternateHttpClient(AppUtils.application, clientBuilder);
                alternateClient = clientBuilder.build();
                clientCache.put(baseUrl, alternateClient);
            }
            return alternateClient;
        }

        // Never cached, so each such call yields a separate client.
        return clientBuilder.build();
    }

}
