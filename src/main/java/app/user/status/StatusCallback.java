/*
 * Receives a permission result: granted, or denied with a never-ask-again flag.
 */
package app.user.status;

public interface StatusCallback {
    void onGranted();
    void onDenied(boolean neverAskAgain);
}
