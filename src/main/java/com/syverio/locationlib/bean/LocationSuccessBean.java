/*
 * Carries a successful location result: time, type, coordinates, and the place's names and codes,
 * filled through setters. Only latitude and longitude have getters; the other values are read as
 * public fields.
 */
package com.syverio.locationlib.bean;

/**
 * 定位成功的结果
 */
public class LocationSuccessBean {

    /**
     * Kept as text, in whatever format the setter is given.
     */
    public String locationTime;
    public int locationType;
    /**
     * Coordinates stay 0.0 when they are never set.
     */
    public double locationLatitude;
    public double locationLongitude;
    public String city;
    public String country;
    public String province;
    public String cityCode;
    public String district;
    public String adCode;

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
