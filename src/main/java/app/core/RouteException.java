/*
 * Carries a request failure with its kind and details; the one-argument constructor makes a type 0
 * error with an empty detail.
 */
package app.core;

/**
 * A failed route request. errorType 0 is an error the server answered with errorCode; type 1 is a
 * failure of the connection or of the client, with errorDetail.
 */
public class RouteException extends Exception {
    public String errorMessage;
    public int errorType;
    public int errorCode;
    public String errorDetail;

    public RouteException(String errorMessage) {
        this(errorMessage, 0, "");
    }

    /**
     * errorCode is not set here and stays 0 unless it is assigned after construction.
     */
    public RouteException(String errorMessage, int errorType, String errorDetail) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorType = errorType;
        this.errorDetail = errorDetail;
    }
}
