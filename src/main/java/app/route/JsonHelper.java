/*
 * Static readers that take one JSONObject field at a time. The point and list readers build on
 * getStringField, so a missing field flows through as "" and ends as a null point or an empty
 * list. Numbers are read as text first and converted by the parse helpers.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.LatLonPoint;
import app.model.DriveStep;

/**
 * Reads the route answer's fields. Points are "longitude,latitude"; a polyline joins them with ";".
 * Absent or empty fields read as "" and numbers that do not parse as 0.
 */
public class JsonHelper {
    public static String getStringField(JSONObject json, String key) throws JSONException {
        // A null object, a missing key or a field whose text is "[]" all count as absent.
        if (json == null || !json.has(key) || json.getString(key).equals("[]")) {
            return "";
        }
        // Present values are trimmed, so " 12 " reads as "12".
        return json.optString(key).trim();
    }

    public static LatLonPoint getPoint(JSONObject json, String key) throws JSONException {
        // A missing field gives "", which parsePoint turns into null.
        return parsePoint(getStringField(json, key));
    }

    public static List<LatLonPoint> parsePoints(JSONObject json, String key) throws JSONException {
        ArrayList<LatLonPoint> points = new ArrayList<LatLonPoint>();
        // Points that fail to parse are dropped: "1,2;bad;3,4" gives two points, and "" gives an
        // empty list.
        for (String text : getStringField(json, key).split(";")) {
            LatLonPoint point = parsePoint(text);
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    public static void parseCities(DriveStep step, JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("cities");
        // Without the array, step.cities is left untouched.
        if (array == null) {
            return;
        }
        step.cities = new ArrayList<DriveStep.City>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (item != null) {
                DriveStep.City city = new DriveStep.City();
                city.name = getStringField(item, "name");
                city.cityCode = getStringField(item, "citycode");
                city.adCode = getStringField(item, "adcode");
                step.cities.add(city);
            }
        }
    }

    public static void parseTmcs(DriveStep step, JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("tmcs");
        if (array == null) {
            return;
        }
        step.tmcs = new ArrayList<DriveStep.Tmc>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                DriveStep.Tmc tmc = new DriveStep.Tmc();
                tmc.distance = parseInt(getStringField(item, "distance"));
                tmc.status = getStringField(item, "status");
                tmc.polyline = parsePoints(item, "polyline");
                step.tmcs.add(tmc);
            }
        }
    }

    /**
     * Any text that does not parse, "" included, yields 0f, so a zero cannot be told apart from a
     * missing value.
     */
    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Decimal text fails Integer.parseInt, so "12.5" gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static LatLonPoint parsePoint(String text) {
        // Needs exactly two comma parts. "116.4,39.9" gives latitude 39.9 and longitude 116.4,
        // while "1,2,3" and "" give null.
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            // The parts are swapped because the text lists longitude first and the constructor
            // takes latitude first; trimming allows spaces after the comma.
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
