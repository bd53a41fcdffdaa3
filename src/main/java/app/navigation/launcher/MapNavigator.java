/*
 * Base type for launchers that start navigation for a route in one map app.
 */
package app.navigation.launcher;

import android.app.Activity;

import app.navigation.model.RouteInfo;

public abstract class MapNavigator {

    abstract public void navigate(Activity activity, RouteInfo route);

}
