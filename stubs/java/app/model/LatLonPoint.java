package app.model;

/**
 * Stand-in for the map search SDK's point type (not served): a latitude and a longitude.
 */
public class LatLonPoint {
    public double latitude;
    public double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
