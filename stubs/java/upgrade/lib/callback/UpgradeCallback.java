/*
 * Stand-in for the upgrade dialog library (package upgrade.lib), which no registry serves: the
 * callback the app hands to the check; the app's own one (NoOpUpgradeCallback) implements nothing.
 */
package upgrade.lib.callback;

public interface UpgradeCallback {
}
