/*
 * The loader back end: ImageManager calls init once with the config, then load for each request.
 */
package app.image.loader;

import android.content.Context;

/**
 * 图片加载引擎
 */
public interface ImageEngine {
    void init(Context context, ImageConfig config);

    void load(ImageRequest request);
}
