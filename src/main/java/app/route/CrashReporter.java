/*
 * Holds a process-wide reporter in a static field; the static reportError forwards an exception to
 * it with type 1. When no instance has been set, reportError does nothing, so callers such as
 * BaseSearchRequest.getHeaders can call it at any time.
 */
package app.route;

import android.content.Context;

public class CrashReporter {
    public Thread.UncaughtExceptionHandler exceptionHandler;
    public boolean enabled;
    public static CrashReporter instance;

    public CrashReporter() {
        super();
        // A new reporter starts enabled.
        this.enabled = true;
    }

    public static void reportError(Throwable throwable, String className, String methodName) {
        CrashReporter reporter = CrashReporter.instance;
        if (reporter != null) {
            reporter.logException(throwable, 1, className, methodName);
        }
    }

    public void init(Context context, SdkInfo sdkInfo, boolean flag) {
        throw null;
    }

    public void release() {
        throw null;
    }

    public void logException(Throwable throwable, int type, String className, String methodName) {
        throw null;
    }

    public void reportEvent(SdkInfo sdkInfo, String className, String methodName) {
        throw null;
    }
}
