/*
 * A checked exception, so callers must catch or declare it; both fields are public and can change
 * after construction.
 */
package app.route;

/**
 * A failure below the route layer (building SdkInfo, the HTTP call). errorMessage is the message;
 * errorDetail says more about the cause.
 */
public class SdkException extends Exception {
    public String errorMessage;
    public String errorDetail;

    public SdkException(String errorMessage) {
        // The detail defaults to "" rather than null.
        this(errorMessage, "");
    }

    public SdkException(String errorMessage, String errorDetail) {
        // getMessage() returns the same text as errorMessage.
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
