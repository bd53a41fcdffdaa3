/*
 * Mutable point whose longitude and latitude are public fields.
 */
package app.navigation.model;

public class GeoLocation {
    public double longitude;
    public double latitude;

    /**
     * Takes longitude first, then latitude, the reverse of the order wgsToGcj02 is called with.
     */
    public GeoLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return "Location{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
