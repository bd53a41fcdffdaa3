package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the AMap map SDK is a native renderer that is not served): a point,
 * latitude first.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
