package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map object (the AMap map SDK is a native GL renderer that is not served and
 * cannot run here). It draws nothing: it keeps the camera, the markers and the my-location state,
 * and while my-location is on and the view is resumed it reports the device's fixes from Android's
 * LocationManager to the OnMyLocationChangeListener, at the style's interval.
 */
public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 3);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean resumed;
    private final LocationListener fixListener = location -> {
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target != null ? update.target : cameraPosition.target,
                Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns every marker ever added, whatever the camera shows, whereas AMap returns only those
     * within the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateFixes();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        updateFixes();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateFixes();
    }

    private void updateFixes() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.removeUpdates(fixListener);
            if (myLocationEnabled && resumed) {
                // Only the GPS provider feeds the listener here, so a fix that comes from the
                // network provider alone never reaches it.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0,
                        fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // without the permission or the provider there is no fix to show, as on a device
        }
    }
}
