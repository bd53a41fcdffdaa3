/*
 * Stand-in for the AMap location SDK (not served; it needs a device, a key and AMap's servers).
 * Only the members that the app calls; see AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
