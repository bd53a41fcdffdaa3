package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: how the device's own position is shown and how often it is
 * reported. Only the interval is kept (it paces the reported fixes); nothing is drawn.
 */
public class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
