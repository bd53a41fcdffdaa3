/*
 * Launches Google Maps navigation to the route's destination through a view intent restricted to
 * the Google Maps package. Both endpoints are converted with CoordinateConverter.wgsToGcj02 and
 * written back into the passed route, so the caller's object holds the converted values afterward.
 */
package app.navigation.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.geo.convert.CoordinateConverter;
import app.navigation.model.RouteInfo;

public class GoogleMapNavigator extends MapNavigator {

    @Override
    public void navigate(Activity activity, RouteInfo route) {

        if (route == null || route.toLocation == null)
            throw new RuntimeException("参数错误！缺少必要参数,是否传入目标点坐标?");

        double[] to = CoordinateConverter.wgsToGcj02(route.toLocation.latitude, route.toLocation.longitude);
        route.toLocation.latitude = to[0];
        route.toLocation.longitude = to[1];

        double[] from = CoordinateConverter.wgsToGcj02(route.fromLocation.latitude, route.fromLocation.longitude);
        route.fromLocation.latitude = from[0];
        route.fromLocation.longitude = from[1];


        // The query carries only the converted destination, latitude first, e.g. q=30.1,120.2.
        String url = "google.navigation:q=" + route.toLocation.latitude + "," + route.toLocation.longitude;
        Log.e("dev", url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);

    }

}
