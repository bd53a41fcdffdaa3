/*
 * Part of the app's upgrade dialog (package upgrade.lib): the callback the app hands to the check; the app's own one (NoOpUpgradeCallback) implements nothing.
 */
package upgrade.lib.callback;

/**
 * Declares no methods, so implementing it takes no code.
 */
public interface UpgradeCallback {
}
