package app.model;

import java.util.List;

/**
 * Stand-in for the map search SDK's driving-route result (not served): start, end, taxi cost and
 * the paths found.
 */
public class DriveRouteResult {
    public LatLonPoint origin;
    public LatLonPoint destination;
    public float taxiCost;
    public List<DrivePath> paths;
}
