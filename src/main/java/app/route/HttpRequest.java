/*
 * Base for HTTP requests: subclasses supply the body, headers, URL and query parameters. Timeouts
 * and proxy are public fields that subclasses may overwrite. buildUrl combines the URL with the
 * query parameters.
 */
package app.route;

import java.net.Proxy;
import java.util.Map;

public abstract class HttpRequest {
    public int connectTimeout;
    public Proxy proxy;
    public int readTimeout;

    public HttpRequest() {
        super();
        // Both timeouts default to 20000, and there is no proxy.
        this.readTimeout = 20000;
        this.connectTimeout = 20000;
        this.proxy = null;
    }

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract String getUrl();

    // query parameters are only appended when the request has a body
    public final String buildUrl(String s) {
        byte[] body = this.getBody();
        // A null or zero-length body returns s untouched. A body with null query parameters also
        // leaves s unchanged; otherwise s becomes s + "?" + the encoded parameters.
        if (body != null && body.length != 0) {
            Map<String, String> queryParams = this.getQueryParams();
            if (queryParams == null) {
                return s;
            }
            String query = ParamEncoder.encode(queryParams);
            s = new StringBuffer().append(s).append("?").append(query).toString();
        }
        return s;
    }

    public boolean isGzipEnabled() {
        return false;
    }

    /**
     * Defaults to getUrl; subclasses may return a different URL for display or reporting.
     */
    public String getRequestUrl() {
        return this.getUrl();
    }

    public abstract Map<String, String> getQueryParams();
}
