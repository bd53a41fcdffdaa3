/*
 * Holds the start and end of a route, each as a display name and a GeoLocation.
 */
package app.navigation.model;

public class RouteInfo {
    public String startName;
    public GeoLocation fromLocation;
    public String endName;
    public GeoLocation toLocation;

    /**
     * The output labels the destination as to, not toLocation.
     */
    @Override
    public String toString() {
        return "StartAndEndInfo{" +
                "startName='" + startName + '\'' +
                ", fromLocation=" + fromLocation +
                ", endName='" + endName + '\'' +
                ", to=" + toLocation +
                '}';
    }
}
