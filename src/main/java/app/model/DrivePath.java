/*
 * Plain holder with public mutable fields and the default constructor; nothing checks the values,
 * and steps stays null until assigned.
 */
package app.model;

import java.util.List;

/**
 * A driving path of the route answer: one way from start to end, in steps.
 */
public class DrivePath {
    public float distance;
    public long duration;
    public String strategy;
    public float tolls;
    public float tollDistance;
    public int trafficLights;
    public List<DriveStep> steps;
}
