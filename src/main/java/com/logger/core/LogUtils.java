/*
 * Thin static wrappers over Logger. log and debug both write at debug level, and error writes at
 * error level.
 */
package com.logger.core;

import com.orhanobut.logger.Logger;

/**
 * 日志输出，经 Logger（AppApplication.initLogger 中配置）
 */
public class LogUtils {

    public static void log(String message) {
        Logger.d(message);
    }

    public static void debug(String message) {
        Logger.d(message);
    }

    public static void error(String message) {
        Logger.e(message);
    }
}
