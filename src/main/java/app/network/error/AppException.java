/*
 * Runtime exception carrying a numeric code and a message; getDisplayMessage returns an empty
 * string in place of a null or empty message.
 */
package app.network.error;

import android.text.TextUtils;

/**
 * 异常信息
 */

public class AppException extends RuntimeException {
    public int code;
    public String message;

    public AppException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public String getDisplayMessage() {
        // 显示文案
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        return message;
    }
}
