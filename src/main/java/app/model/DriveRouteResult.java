/*
 * Plain holder with public mutable fields and no checks; origin, destination and paths stay null
 * until assigned.
 */
package app.model;

import java.util.List;

/**
 * The driving-route result that app.route fills from the route answer: start, end, taxi cost and
 * the paths found.
 */
public class DriveRouteResult {
    public LatLonPoint origin;
    public LatLonPoint destination;
    public float taxiCost;
    public List<DrivePath> paths;
}
