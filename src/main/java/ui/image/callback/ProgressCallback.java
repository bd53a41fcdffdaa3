package ui.image.callback;

/**
 * 网络图片加载进度回调
 */
public interface ProgressCallback {
    /**
     * 网络加载进度
     */
    void onProgress(int progress);
}
