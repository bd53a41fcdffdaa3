/*
 * An UpgradeCallback that overrides nothing, leaving only the interface's own behaviour.
 */
package app.upgrade.impl;

import upgrade.lib.callback.UpgradeCallback;

public final class NoOpUpgradeCallback implements UpgradeCallback {
}
