/*
 * A shared static map keyed by image URL; register replaces any callback already held for that
 * URL.
 */
package app.progress.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ui.image.callback.ProgressCallback;

/**
 * 按图片地址登记的加载进度回调
 */
public class ProgressRegistry {
    /**
     * ConcurrentHashMap lets threads register and look up at once, and rejects null keys or
     * values.
     */
    public static final Map<String, ProgressCallback> listeners = new ConcurrentHashMap<>();

    public static void register(String url, ProgressCallback listener) {
        listeners.put(url, listener);
    }
}
