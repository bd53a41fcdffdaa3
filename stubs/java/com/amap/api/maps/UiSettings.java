package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: the map's own controls (zoom buttons, logo), which this stand-in
 * does not draw, so the settings have nothing to change.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
