/*
 * Part of the app's upgrade dialog (package upgrade.lib): hands the download's end and failure to the dialog that started it.
 */
package upgrade.lib;

import com.syverio.upgrade.service.DownloadService;

import java.io.File;

public class UpgradeDialogListener implements DownloadService.DownloadListener {

    public final UpgradeDialog dialog;

    public UpgradeDialogListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    /** True when the dialog has installed a forced update itself, so the service does not install it again. */
    @Override
    public boolean onFinish(File file) {
        // Both conditions must hold, so a non-forced update, or a dialog being removed, always
        // gives false.
        return !dialog.isRemoving() && dialog.upgradeInfo.getUpgradeType() == UpgradeDialog.TYPE_FORCED;
    }

    @Override
    public void onError(String msg) {
        // A dialog that is already being removed gets no toast and no buttons.
        if (!dialog.isRemoving()) {
            dialog.showActions(msg);
        }
    }
}
