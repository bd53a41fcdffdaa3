/*
 * Stand-in for the AMap location SDK (not served): one location result, a fix taken from
 * Android's LocationManager or an error. The address fields stay empty: there is no geocoding.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * The address getters always return an empty string, and the location type is only GPS or Wi-Fi,
 * whereas AMap's SDK can fill them from its own positioning.
 */
public class AMapLocation extends Location {

    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode;
    private String errorInfo = "success";
    private String locationDetail = "";
    private int locationType;

    public AMapLocation(Location fix) {
        super(fix);
        locationType = "gps".equals(fix.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
