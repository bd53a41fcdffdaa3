package ui.image.callback;

/**
 * 图片加载回调
 */
public interface ImageLoadCallback {

    /**
     * 图片加载完成
     */
    void onResourceReady();

    /**
     * 图片加载失败
     */
    void onLoadFailed();
}
