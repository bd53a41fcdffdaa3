/*
 * Part of the app's upgrade dialog (package upgrade.lib): the calls the dialog makes. The app implements this interface
 * (app.upgrade.impl.UpgradeDownloadHost) to run the upgrade check and the APK download.
 */
package upgrade.lib;

import java.util.Map;

/**
 * check() calls checkUpgrade first and then report with the same params. The dialog passes this
 * manager on to DownloadService for the download.
 */
public interface UpgradeHttpManager {

    /** Asks the server for its latest version; the answer reaches the callback as JSON. */
    void checkUpgrade(Map<String, String> params, ResultCallback callback);

    /** Tells the server that the new version was shown; its answer is not needed. */
    void report(Map<String, String> params);

    /** Downloads {@code url} to {@code directoryPath/fileName}. */
    void download(String url, String directoryPath, String fileName, DownloadCallback callback);

    interface ResultCallback {
        /**
         * The JSON goes to UpgradeInfo.parse, and an unparsable answer shows no dialog.
         */
        void onSuccess(String json);

        /**
         * check() does nothing with a failure.
         */
        void onFailure(String msg);
    }

    interface DownloadCallback {
        void onStart();

        void onError(String msg);
    }
}
