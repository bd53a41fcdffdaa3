/*
 * Extends the base application's startup: after the parent setup it starts location with an app
 * key, then the ARouter router, LiveEventBus and the error reporter, in that order.
 */
package app.core;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.init.AppApplication;
import app.report.ErrorReporter;
import app.util.AppUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainApplication extends AppApplication {

    @Override
    public void onCreate() {
        // The parent onCreate runs first, so AppUtils, the image cache and the logger are set up
        // before these components start.
        super.onCreate();
        initComponents();
    }

    /**
     * Location, the router and the error reporter start before the first activity, since this runs in
     * onCreate.
     */
    private void initComponents(){
        initLocation();
        initRouter();
        initEventBus();
        ErrorReporter.init(this);
    }

    public final void initEventBus(){
        // Setting lifecycleObserverAlwaysActive to true lets lifecycle-bound observers receive
        // events even when their owner is not in an active state.
        LiveEventBus.config()
                .setContext(this)
                     .lifecycleObserverAlwaysActive(true);
    }

    public final void initLocation(){
        AppUtils.initLocation(getApplicationContext(),"YOUR_APP_KEY");
    }

    public final void initRouter(){
        ARouter.init(this);
    }

}
