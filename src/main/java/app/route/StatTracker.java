/*
 * init keeps the first non-null context and ignores later calls. Storing getApplicationContext()
 * means an Activity passed in is not held.
 */
package app.route;

import android.content.Context;

/**
 * Holds the application context for the call statistics; Holder.instance is the one tracker.
 */
public class StatTracker {
    public Context context;

    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public static class Holder {
        /**
         * Created once, when Holder is first used, by class initialisation.
         */
        public static final StatTracker instance = new StatTracker();
    }
}
