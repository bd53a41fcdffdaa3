/*
 * The app's upgrade dialog (package upgrade.lib). check() asks the app's UpgradeHttpManager
 * for the latest version; when the server marks it newer than the installed one, this dialog shows
 * the version and its notes, and its upgrade button downloads the APK through the app's
 * DownloadService, with the progress shown here. A forced update (type 2) cannot be dismissed and installs as soon as it is in.
 */
package upgrade.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syverio.upgrade.service.DownloadService;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import common.util.FileUtils;
import upgrade.lib.callback.UpgradeCallback;

/**
 * check() sets upgradeInfo and httpManager as fields before show(), not through arguments.
 * onCreate reads upgradeInfo, so it must be set before the dialog is added.
 */
public class UpgradeDialog extends DialogFragment {

    /**
     * check() looks up this tag, so a later answer does not stack a second dialog while one is
     * shown.
     */
    public static final String TAG = "upgrade_dialog";
    /**
     * This updateType value removes the cancel button and makes the dialog non-cancelable.
     */
    public static final int TYPE_FORCED = 2;

    public UpgradeInfo upgradeInfo;
    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    public ProgressBar progressBar;
    private UpgradeHttpManager httpManager;
    /**
     * The button row. It is hidden while downloading and shown again by showActions after an
     * error.
     */
    private View actions;

    /** Runs the upgrade check and shows the dialog when the server says that it has a newer version. */
    public static void check(final FragmentActivity activity, final UpgradeHttpManager httpManager, UpgradeCallback callback) {
        final Map<String, String> params = new HashMap<>();
        // The same map is sent again by report once the dialog is shown.
        params.put("app_version", installedVersion(activity));
        httpManager.checkUpgrade(params, new UpgradeHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                UpgradeInfo info = UpgradeInfo.parse(json);
                FragmentManager manager = activity.getSupportFragmentManager();
                // Nothing is shown when parsing failed or gave no download URL, when is_show_alert
                // is not 1, when the activity is finishing, when its state is already saved (show
                // would throw then), or when a dialog with this tag exists.
                if (info == null || info.isShowAlert != 1
                        || activity.isFinishing() || manager.isStateSaved() || manager.findFragmentByTag(TAG) != null) {
                    return;
                }
                UpgradeDialog dialog = new UpgradeDialog();
                dialog.upgradeInfo = info;
                dialog.httpManager = httpManager;
                dialog.show(manager, TAG);
                // The report goes out only after the dialog is shown, with the same params as the
                // check.
                httpManager.report(params);
            }

            // A failed check shows nothing and is not retried here.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so upgradeInfo and httpManager, which
        // are held only in fields, survive a rotation.
        setRetainInstance(true);
        // A non-cancelable dialog ignores back presses and outside touches, so a forced update
        // stays on screen.
        setCancelable(upgradeInfo.getUpgradeType() != TYPE_FORCED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp is converted to pixels and truncated by the cast.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setText("V" + upgradeInfo.appVersion);
        root.addView(title);
        TextView notes = new TextView(context);
        notes.setText(upgradeInfo.updateDesc);
        root.addView(notes);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar stays hidden until startDownload. With max 100, progress values are read as
        // percentages.
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        LinearLayout buttons = new LinearLayout(context);
        // Forced updates get no cancel button, leaving upgrade as the only action.
        if (upgradeInfo.getUpgradeType() != TYPE_FORCED) {
            Button later = new Button(context);
            later.setText(android.R.string.cancel);
            // dismissAllowingStateLoss does not throw when the state is already saved, unlike
            // dismiss.
            later.setOnClickListener(v -> dismissAllowingStateLoss());
            buttons.addView(later);
        }
        Button upgrade = new Button(context);
        upgrade.setText(android.R.string.ok);
        upgrade.setOnClickListener(v -> startDownload());
        buttons.addView(upgrade);
        actions = buttons;
        root.addView(buttons);
        return root;
    }

    private void startDownload() {
        // The buttons are hidden first, so a second tap cannot start another download.
        actions.setVisibility(View.GONE);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // The listener holds this dialog, so the service reports the download's end or error back
        // to it.
        DownloadService.start(requireContext(), upgradeInfo.downUrl, httpManager, new UpgradeDialogListener(this));
    }

    /** After a failed download: the message, and the buttons again. */
    void showActions(String msg) {
        // getContext is null once the dialog is detached, and an empty message shows no toast.
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        // actions is null when the view was never created. The progress bar is then null too, so
        // both are left alone.
        if (actions != null) {
            progressBar.setVisibility(View.GONE);
            actions.setVisibility(View.VISIBLE);
        }
    }

    public void installApk(File apkFile) {
        FileUtils.installApk(requireContext(), apkFile);
    }

    /**
     * Used for the check's params. It returns "" when the package lookup fails.
     */
    static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** What the library reads of the server's answer. */
    public static class UpgradeInfo {
        public String appVersion;
        public String updateDesc;
        public String downUrl;
        public int updateType;
        public int isShowAlert;

        public int getUpgradeType() {
            return updateType;
        }

        /**
         * Missing fields read as "" or 0 through optString and optInt. A missing update_type is
         * therefore not forced, and a missing is_show_alert keeps the dialog hidden. An answer
         * without down_url, or text that is not a JSON object, gives null.
         */
        static UpgradeInfo parse(String json) {
            try {
                JSONObject object = new JSONObject(json);
                UpgradeInfo info = new UpgradeInfo();
                info.appVersion = object.optString("app_version");
                info.updateDesc = object.optString("update_desc");
                info.downUrl = object.optString("down_url");
                info.updateType = object.optInt("update_type");
                info.isShowAlert = object.optInt("is_show_alert");
                return TextUtils.isEmpty(info.downUrl) ? null : info;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
