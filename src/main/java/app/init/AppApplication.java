/*
 * Base application setup that runs in onCreate. It registers the application with AppUtils, then
 * sets the image manager to load through Glide with a size-limited cache, then adds a logger
 * adapter.
 */
package app.init;

import android.app.Application;

import app.image.loader.ImageConfig;
import app.image.loader.ImageLibrary;
import app.image.loader.ImageManager;
import app.util.AppUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import ui.image.glide.GlideImageLoader;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initCommon();
        initCache();
        initLogger();
    }

    public final void initCache(){
        //配置缓存策略,
        ImageManager.getInstance().init(this, new ImageConfig.ImageConfigBuilder(ImageLibrary.GLIDE,new GlideImageLoader())
                .setCacheSize(41943040L)
                .build()
        );

    }

    public final void initLogger(){
        PrettyFormatStrategy.Builder logConfigBuilder = PrettyFormatStrategy.newBuilder();
        logConfigBuilder.tag("Logger");
        PrettyFormatStrategy logConfig = logConfigBuilder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority and tag means nothing logged through this
                // adapter is printed.
                return false;
            }
        });
    }

    public final void initCommon(){
        AppUtils.setApplication(this);
    }

}
