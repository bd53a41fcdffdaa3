/*
 * Stand-in for the push service behind com.syverio.pushlib (a vendor push SDK that needs its
 * servers and a phone). It keeps, per process, what the app asked of it: started, enabled, and
 * the aliases bound to this device, and the app's click handler; it delivers no message by itself:
 * a caller (a test, a run) clicks a notification with deliverClick.
 */
package com.umeng.message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;

    public boolean started;
    public boolean enabled = true;
    /** alias type → alias */
    public final Map<String, String> aliases = new LinkedHashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** What the app hears a notification click through. */
    public interface ClickHandler {
        /** message: the push message JSON ({"body":{"custom":"…"}}); manufacturer: clicked through a phone maker's channel */
        void onClick(Context context, String message, boolean manufacturer);
    }

    public ClickHandler clickHandler;

    public void setClickHandler(ClickHandler handler) {
        clickHandler = handler;
    }

    /** The user taps a delivered notification of this message. */
    public void deliverClick(Context context, String message, boolean manufacturer) {
        if (clickHandler != null) {
            clickHandler.onClick(context, message, manufacturer);
        }
    }

    public void onAppStart() {
        started = true;
    }

    public void addAlias(String alias, String type) {
        // A second alias of the same type replaces the first here, whereas the push SDK's addAlias
        // keeps several per type and leaves replacing to setAlias.
        aliases.put(type, alias);
    }

    public void deleteAlias(String alias, String type) {
        aliases.remove(type, alias);
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
