package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker: a marker the map holds, at the position of its options.
 */
public class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
