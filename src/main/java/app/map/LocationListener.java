/*
 * Receives one location result for the map screen. On success the coordinates are cached on
 * MapActivity, and the camera moves there at once without animation. On failure a localized
 * message is shown. complete does nothing.
 */
package app.map;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.map.MapActivity;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

import app.location.callback.LocationCallback;

/**
 * The locate button's fix: the map is moved to the device's position, or a failure is shown.
 */
public class LocationListener implements LocationCallback {

    public final MapActivity activity;

    public LocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(LocationSuccessBean successBean) {
        activity.cachedLongitude = successBean.getLocationLongitude();
        activity.cachedLatitude = successBean.getLocationLatitude();
        // LatLng takes latitude first, so the cached values are read in the reverse of the order
        // they were stored.
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(
                new LatLng(activity.cachedLatitude, activity.cachedLongitude)));
    }

    @Override
    public void onLocationFailed(LocationFailedBean failedBean) {
        activity.showMessage(activity.getString(R.string.map_locate_failed));
    }

    @Override
    public void complete() {
    }
}
