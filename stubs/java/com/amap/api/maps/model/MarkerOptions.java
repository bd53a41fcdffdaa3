package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions: the position of a marker to add.
 */
public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
