/*
 * Stand-in for the AMap location client (the AMap location SDK is not served, and it needs a
 * device's GNSS, Wi-Fi and cell data, a key and AMap's servers). startLocation takes one fix from
 * Android's LocationManager (the newest last-known location of its providers; under Robolectric the
 * simulated location) and hands it to the listener on the main thread; without location permission
 * or without any fix it hands over an AMapLocation carrying an error code instead.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * The key is ignored here.
     */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation result = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A stopLocation before delivery drops the result, as a stopped client reports nothing.
                if (started && listener != null) {
                    // The client stops after one result, so each startLocation gives one callback,
                    // whereas AMap's client by default keeps reporting until stopLocation.
                    started = false;
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location fix");
        }
        return new AMapLocation(newest);
    }
}
