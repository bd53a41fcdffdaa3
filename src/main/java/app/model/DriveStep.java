/*
 * Plain holder with public mutable fields. JsonHelper.parseCities and parseTmcs fill cities and
 * tmcs, and leave them null when the answer has no such array.
 */
package app.model;

import java.util.List;

/**
 * A driving step of the route answer: one instruction of a path, with the
 * cities it passes and the traffic on its stretches.
 */
public class DriveStep {
    public String instruction;
    public String orientation;
    public String road;
    public float distance;
    public float tolls;
    public float tollDistance;
    public String tollRoad;
    public float duration;
    public List<LatLonPoint> polyline;
    public String action;
    public String assistantAction;
    public List<City> cities;
    public List<Tmc> tmcs;

    public static class City {
        public String name;
        public String cityCode;
        public String adCode;
    }

    /** Traffic on a stretch of the step. */
    public static class Tmc {
        /**
         * Read with parseInt, so a decimal or empty text is stored as 0.
         */
        public int distance;
        public String status;
        public List<LatLonPoint> polyline;
    }
}
