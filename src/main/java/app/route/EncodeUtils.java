/*
 * NO_WRAP is needed because header values cannot contain line breaks; for example "ab" encodes to
 * "YWI=".
 */
package app.route;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a header value (X-INFO) as Base64 of its UTF-8 bytes, on one line.
 */
public class EncodeUtils {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
