/*
 * Describes one image load as values copied from ImageRequestBuilder. load() hands the request to
 * ImageManager, which passes it to the configured engine, so ImageManager.init must have run
 * first. The builder's fields are public. Size, disk cache, memory, blur, corners, crop and the
 * callbacks have no setter and are assigned directly before build.
 */
package app.image.loader;

import android.view.View;

import ui.image.callback.ImageLoadCallback;
import ui.image.callback.ProgressCallback;

/**
 * 一次图片加载：目标 View、地址（为空时用 placeholderResId 的资源）及选项；-1 表示未设置
 */
public class ImageRequest {
    public final View target;
    public final String url;
    public final int placeholderResId;
    public final int width;
    public final int height;
    /** 0..3 选磁盘缓存策略，4 不设置 */
    public final int diskCacheStrategy;
    public final boolean skipMemory;
    public final boolean blur;
    public final int blurRadius;
    public final int cornerRadius;
    public final boolean centerCrop;
    public final ProgressCallback progressListener;
    public final ImageLoadCallback callback;

    ImageRequest(ImageRequestBuilder builder) {
        target = builder.target;
        url = builder.url;
        placeholderResId = builder.placeholder;
        width = builder.width;
        height = builder.height;
        diskCacheStrategy = builder.diskCacheStrategy;
        skipMemory = builder.skipMemory;
        blur = builder.blur;
        blurRadius = builder.blurRadius;
        cornerRadius = builder.cornerRadius;
        centerCrop = builder.centerCrop;
        progressListener = builder.progressListener;
        callback = builder.callback;
    }

    public View getTarget() {
        return target;
    }

    public void load() {
        ImageManager.getInstance().load(this);
    }

    public static class ImageRequestBuilder {
        public View target;
        public String url;
        public int placeholder;
        /**
         * -1 marks width and height as unset.
         */
        public int width = -1;
        public int height = -1;
        /**
         * 4 is the default and means no disk cache strategy is applied.
         */
        public int diskCacheStrategy = 4;
        public boolean skipMemory;
        public boolean blur;
        public int blurRadius;
        public int cornerRadius;
        public boolean centerCrop;
        public ProgressCallback progressListener;
        public ImageLoadCallback callback;

        public ImageRequestBuilder target(View target) {
            this.target = target;
            return this;
        }

        public ImageRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ImageRequestBuilder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Copies the fields, so the builder can be changed and built again without affecting this
         * request.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
