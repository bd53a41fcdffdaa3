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

        // A missing route or destination throws before anything is converted.
        if (route == null || route.toLocation == null)
            throw new RuntimeException("参数错误！缺少必要参数,是否传入目标点坐标?");

        // The converter takes and returns latitude first; the caller's route is left as it is, so
        // a second navigation from the same route converts it once again, not twice.
        double[] to = CoordinateConverter.wgsToGcj02(route.toLocation.latitude, route.toLocation.longitude);

        // Only the destination goes into the URL.
        String url = "google.navigation:q=" + to[0] + "," + to[1];
        Log.e("dev", url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package makes startActivity throw ActivityNotFoundException when Google Maps
        // is absent.
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);

    }

}
