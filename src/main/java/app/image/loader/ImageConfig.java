/*
 * Holds the library, engine and cache size chosen at start-up. It is immutable and can only be
 * built through ImageConfigBuilder, because its constructor is package-private. The builder
 * requires library and engine, while cacheSize stays 0 unless it is set.
 */
package app.image.loader;

/**
 * 图片加载配置：使用的库、引擎和缓存大小
 */
public class ImageConfig {
    public final ImageLibrary library;
    public final ImageEngine engine;
    public final long cacheSize;

    ImageConfig(ImageConfigBuilder builder) {
        library = builder.library;
        engine = builder.engine;
        cacheSize = builder.cacheSize;
    }

    public static class ImageConfigBuilder {
        final ImageLibrary library;
        final ImageEngine engine;
        long cacheSize;

        public ImageConfigBuilder(ImageLibrary library, ImageEngine engine) {
            this.library = library;
            this.engine = engine;
        }

        public ImageConfigBuilder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        /**
         * Copies the builder's values, so a later setCacheSize on the builder does not change a
         * config already built.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
