/*
 * Posts messages to the main thread and forwards them to a callback that the inner Handler reaches
 * only through a weak reference.
 */
package com.syverio.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose messages reach the callback only while its owner still holds this
 * WeakHandler: the queued messages keep no strong reference to the callback.
 */
public class WeakHandler {

    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        // This strong reference ties the callback's lifetime to the WeakHandler. The weak
        // reference below therefore stays valid for as long as the owner keeps the WeakHandler.
        this.callback = callback;
        final WeakReference<Handler.Callback> reference = new WeakReference<>(callback);
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Handler.Callback target = reference.get();
                // Once the callback has been collected, messages still in the queue are dropped
                // and reported as unhandled.
                return target != null && target.handleMessage(msg);
            }
        });
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        // Delivery happens on the main thread after delayMillis, whatever thread sends the
        // message.
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }
}
