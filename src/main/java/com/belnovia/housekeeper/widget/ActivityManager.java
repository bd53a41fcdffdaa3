/*
 * Keeps one app-wide list of live activities. The application registers the singleton as lifecycle
 * callbacks: onActivityCreated appends and onActivityDestroyed removes, so the last entry is the
 * newest. The other methods read entries from that list or finish them; only the created and
 * destroyed hooks change it.
 */
package com.belnovia.housekeeper.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities (the oldest first), filled through the application's
 * activity lifecycle callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so getInstance always returns the same object.
     */
    private static final ActivityManager instance = new ActivityManager();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public int getActivitysSize() {
        return activities.size();
    }

    /** The simple name of the activity under the top one, or null. */
    public String getSecondActivityName() {
        // With three activities [A, B, C], index size-2 is 1, which gives B's simple name. With
        // one activity or none it returns null.
        return activities.size() > 1 ? activities.get(activities.size() - 2).getClass().getSimpleName() : null;
    }

    /** Finishes every activity whose class is not the target (null: every activity). */
    public static void finishAllActivityWithoutTargetAct(Class<?> target) {
        // Iterates a copy, so changes to activities during the loop cannot break iteration. The
        // check is exact class equality, so subclasses of target are finished too.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            if (activity.getClass() != target) {
                activity.finish();
            }
        }
    }

    public void appExit() {
        // No class equals null, so every activity is finished.
        finishAllActivityWithoutTargetAct(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
