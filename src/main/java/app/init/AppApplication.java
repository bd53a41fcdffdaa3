package app.init;

import android.app.Application;

import app.image.loader.ImageConfig;
import app.image.loader.ImageLibrary;
import app.image.loader.ImageManager;
import app.util2.AppUtils;
import e.k.a.a_2;
import e.k.a.e_2;
import e.k.a.g_2;
import ui.image.glide.GlideImageLoader;

/**
 * initCommon runs first, so AppUtils holds the application before cache and logger setup.
 */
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
        g_2.b_2 logConfigBuilder = g_2.d();
        logConfigBuilder.b("Logger");
        g_2 logConfig = logConfigBuilder.a();
        e_2.a(new a_2(logConfig) {
            @Override
            public boolean b(int priority, String message) {
                return false;
            }
        });
    }

    public final void initCommon(){
        AppUtils.setApplication(this);
    }

}
