/*
 * A non-instantiable holder for the Listener marker interface; the code-10000 handling itself runs
 * in the converter, not in this class.
 */
package app.main.network;

/**
 * Handling of the backend's error codes: a Listener's converter answers code 10000 (token expired
 * or logged out) by clearing the session and opening the login page (ApiConverterFactory).
 */
public final class ApiErrorHandler {

    private ApiErrorHandler() {
    }

    /** Marks a handler whose converter handles code 10000. */
    public interface Listener {
    }
}
