/*
 * Map my-location callback that copies each reported longitude and latitude into MapActivity's
 * cached fields. LocationListener writes the same fields, so the cache holds whichever fix came
 * last. Null reports are ignored and keep the old values.
 */
package app.map;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.belnovia.housekeeper.business.map.MapActivity;

/**
 * Keeps the map's latest my-location report on the screen.
 */
public class LocationChangedListener implements AMap.OnMyLocationChangeListener {

    public final MapActivity activity;

    public LocationChangedListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            activity.cachedLongitude = location.getLongitude();
            activity.cachedLatitude = location.getLatitude();
        }
    }
}
