/*
 * Names the library that an ImageConfig uses; GLIDE is the only value.
 */
package app.image.loader;

/**
 * 图片加载所用的库
 */
public enum ImageLibrary {
    GLIDE
}
