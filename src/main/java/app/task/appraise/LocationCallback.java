/*
 * Callback for one location attempt: a success flag plus longitude and latitude.
 */
package app.task.appraise;

public interface LocationCallback {
    void onLocated(boolean success, double longitude, double latitude);
}
