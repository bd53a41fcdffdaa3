/*
 * init wraps whichever default handler is installed at the moment it runs. A handler set
 * afterwards replaces this wrapper.
 */
package app.report;

import android.app.Application;

import com.logger.core.LogUtils;

/**
 * 崩溃上报：未捕获的异常先记入日志，再交回原来的处理器
 */
public class ErrorReporter {

    public static void init(Application application) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            LogUtils.error(application.getPackageName() + " crashed in " + thread.getName() + ": " + throwable);
            // With no earlier handler the crash is only logged.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
