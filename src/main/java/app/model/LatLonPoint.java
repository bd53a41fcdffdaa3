/*
 * Mutable pair set by the constructor, latitude first, while JsonHelper.parsePoint reads text that
 * lists longitude first.
 */
package app.model;

/**
 * A point of the route answer: a latitude and a longitude.
 */
public class LatLonPoint {
    public double latitude;
    public double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
