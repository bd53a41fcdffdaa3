/*
 * A single shared entry point that keeps the ImageConfig and passes every request to that config's
 * engine.
 */
package app.image.loader;

import android.content.Context;

/**
 * 图片加载入口：Application 启动时配置引擎，ImageRequest.load() 交给它
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public ImageConfig config;

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any load; calling it again replaces the config and initializes the new
     * engine.
     */
    public void init(Context context, ImageConfig config) {
        this.config = config;
        config.engine.init(context, config);
    }

    public void load(ImageRequest request) {
        // Failing here gives a clear message instead of a NullPointerException on config.engine.
        if (config == null) {
            throw new IllegalStateException("ImageManager.init must run first");
        }
        config.engine.load(request);
    }
}
