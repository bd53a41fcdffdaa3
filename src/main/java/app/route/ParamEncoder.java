/*
 * Pairs follow the map's iteration order and nothing is sorted; an empty map gives "".
 */
package app.route;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Joins parameters as a URL query: key=value pairs, UTF-8 URL-encoded, separated by "&".
 */
public class ParamEncoder {
    public static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // A null value is sent as "key=". URLEncoder turns spaces into "+", so {a="x y",
                // b=null} gives "a=x+y&b=".
                String value = entry.getValue() == null ? "" : entry.getValue();
                query.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=').append(URLEncoder.encode(value, "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
