/*
 * Hosts a web page in a BaseWebView, taking its address from the intent's "url" extra and routing
 * the view's page, error, progress, title and file-chooser callbacks back to this activity. Page
 * loads toggle the footer and switch a ViewSwitcher between content and an error message, and
 * pageFinished records whether the last load completed, for the reload check in onResume. File
 * picks go out through startActivityForResult and come back in onActivityResult: request code 2
 * serves the single-file callback and code 1 the multi-file one, each cleared after one answer.
 * Back, by key or title bar arrow, walks web history before leaving.
 */
package app.h5.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.belnovia.housekeeper.R;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.base.ui.BaseWebView;
import com.belnovia.housekeeper.web.AppH5Activity;
import app.titlebar.H5TitleBar;
import app.titlebar.TitleBarFactory;
import app.ui.layout.WebLayoutBinding;
import app.main.web.ManagedWebViewClient;
import app.webview.WebListeners.WebErrorListener;
import app.webview.WebListeners.WebPageLifeCycleListener;
import app.webview.WebChromeListeners.FileChooserListener;
import app.webview.WebChromeListeners.WebProgressListener;
import common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseH5Activity extends BaseActivity implements WebPageLifeCycleListener,
        WebErrorListener, WebProgressListener, FileChooserListener {

    /**
     * Stays empty unless initViews finds a non-empty "url" extra; an empty value also skips the
     * reload check in onResume.
     */
    public String url = "";

    /**
     * Title bar built in createTitleView; its loading text is later replaced by the page title.
     */
    public H5TitleBar loadingBinding;

    /**
     * False from onPageStarted until onPageFinished; onResume reloads only while it is false.
     */
    public boolean pageFinished;

    /**
     * String form of a file URI for the camera's output photo, or null when no photo file could be
     * prepared; it is the fallback result for request code 1.
     */
    public String cameraImagePath;

    /**
     * Pending single-file callback for request code 2, cleared once answered.
     */
    public ValueCallback<Uri> uploadMessage;

    /**
     * Pending multi-file callback, answered in onActivityResult for request code 1, or with null
     * by FileChooserPermission when a permission is denied.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The extra is taken only when non-empty, so a missing or blank "url" leaves the field
            // as the empty string.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("url"))) {
                url = bundle.getString("url");
                Log.d("BaseH5Activity", "loadUrl:" + url);
            }
        }
        // Requires the running activity to be an AppH5Activity; any other subclass fails here with
        // ClassCastException.
        AppH5Activity appH5Activity = (AppH5Activity) this;
        ManagedWebViewClient client = new ManagedWebViewClient(((WebLayoutBinding) appH5Activity.binding).webView);
        ((WebLayoutBinding) binding).webView.setWebViewClient(client);
        ((WebLayoutBinding) binding).webView.setOnWebPageLifeCycleListener(this);
        ((WebLayoutBinding) binding).webView.setOnErrorListener(this);
        ((WebLayoutBinding) binding).webView.setOnProgressChangedListener(this);
        ((WebLayoutBinding) binding).webView.setOpenFileChooserCallBack(this);
        ((WebLayoutBinding) binding).contentLayout.setOnClickListener(new ReloadClickListener(this));
        ((WebLayoutBinding) binding).progressBar.setMax(10000);
        ((WebLayoutBinding) binding).webView.setOnReceivedTitleListener(new ActivityTitleListener(this));
        // All listeners are attached before loadUrl below, so the first load already reports
        // through every one of them.
        StatService.trackWebView(this, ((WebLayoutBinding) binding).webView, ((WebLayoutBinding) binding).webView.chromeClient);
        ((WebLayoutBinding) binding).webView.loadUrl(url);
    }

    @Override
    public int getTitleResId() {
        return R.string.common_str_h5_loading;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {
        // The title bar starts with the loading string; ActivityTitleListener swaps in the page
        // title once it arrives.
        H5TitleBar layoutBinding = (H5TitleBar)
                titleBarFactory.create(515);
        layoutBinding.title.setText(getResources().getString(R.string.common_str_h5_loading));
        loadingBinding = layoutBinding;
        layoutBinding.leftClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppH5Activity appH5Activity = (AppH5Activity) BaseH5Activity.this;
                WebView webView = ((WebLayoutBinding) appH5Activity.binding).webView;
                // With no web history left, the arrow leaves the activity, first routing to
                // "/view/main" when needBackToHome is set; otherwise it steps back one page.
                if (webView == null || !webView.canGoBack()) {
                    if (appH5Activity.needBackToHome) {
                        ARouter.getInstance().build("/view/main").navigation();
                    }
                    appH5Activity.finish();
                    return;
                }
                ((WebLayoutBinding) appH5Activity.binding).webView.goBack();
            }
        };
        layoutBinding.leftIcon.setOnClickListener(loadingBinding.leftClickListener);
        if (getIntent() != null && getIntent().getExtras() != null) {
            String str = getIntent().getExtras().getString("url");
            if (!TextUtils.isEmpty(str)) {
                String queryParameter = Uri.parse(str).getQueryParameter("_needsNavigationBar");
                // A url whose query holds _needsNavigationBar=0 gets no title view, yet
                // loadingBinding is already assigned and its listener set, so page titles are
                // still written to it.
                if (TextUtils.equals("0", queryParameter)) {
                    return null;
                }
            }
        }
        return loadingBinding.view;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; each required child is looked up in order and i2 holds the ID
        // being checked, so the exception below names the first missing view.
        View inflate = LayoutInflater.from(this ).inflate(R.layout.common_activity_h5, null, false);
        int i2 = R.id.loading_view_progress_bar;
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(i2);
        if (progressBar != null) {
            i2 = R.id.rl_reload;
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(i2);
            if (relativeLayout != null) {
                i2 = R.id.rl_web_progress;
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(i2);
                if (relativeLayout2 != null) {
                    i2 = R.id.tv_error_msg;
                    TextView textView = (TextView) inflate.findViewById(i2);
                    if (textView != null) {
                        i2 = R.id.viewSwitcher;
                        ViewSwitcher viewSwitcher = (ViewSwitcher) inflate.findViewById(i2);
                        if (viewSwitcher != null) {
                            i2 = R.id.webView;
                            BaseWebView baseWebView = (BaseWebView) inflate.findViewById(i2);
                            if (baseWebView != null) {
                                return new WebLayoutBinding((RelativeLayout) inflate, progressBar, relativeLayout, relativeLayout2, textView, viewSwitcher, baseWebView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Creates a timestamped temporary JPEG file in the public pictures directory
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The prefix is JPEG_ plus the yyyyMMdd_HHmmss stamp and an underscore; createTempFile
        // adds its own unique characters before .jpg, so two calls within the same second still
        // get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The photo goes to the shared public pictures directory, and createTempFile throws
        // IOException if the file cannot be created there.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new load resets pageFinished, switches the ViewSwitcher back to child 0, away from
        // the error child chosen by showError, and shows the footer until onPageFinished hides it.
        pageFinished = false;
        ((WebLayoutBinding) binding).viewSwitcher.setDisplayedChild(0);
        ((WebLayoutBinding) binding).footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pageFinished = true;
        ((WebLayoutBinding) binding).footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error view stays up until a new load starts, for instance through the reload
        // listener on the content layout.
        showError(description);
    }

    /**
     * WebView reports progress from 0 to 100, so scaling by 100 fills the 10000 maximum: a report
     * of 45 sets 4500, just under half the bar.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar's max is 10000.
        ((WebLayoutBinding) binding).progressBar.setProgress(newProgress * 100);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Kept so onActivityResult can answer it under request code 2; an empty accept type widens
        // the picker to any MIME type.
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(intent, null), 2);
    }

    /**
     * Offers the page's own picker and the camera (whose photo lands in cameraImagePath); the
     * chooser opens once the camera and storage permissions are granted.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Kept until onActivityResult or a permission denial answers it; returning true below
        // tells the WebView that this activity will invoke the callback.
        filePathCallback = callback;
        Intent chooser = Intent.createChooser(params.createIntent(), null);
        // Preparing the camera output can fail: IOException from file creation, or
        // IllegalArgumentException from FileProvider for a path it does not cover, drops the
        // camera entry and clears cameraImagePath while the page's own picker remains.
        try {
            File photo = createImageFile();
            // cameraImagePath keeps the file: URI, while the camera is handed a content URI from
            // FileProvider for the same file.
            cameraImagePath = Uri.fromFile(photo).toString();
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        } catch (IOException | IllegalArgumentException e) {
            cameraImagePath = null;
        }
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The chooser is not started here; FileChooserPermission launches it with request code 1
        // once both permissions are granted, or answers the callback with null on denial.
        FileUtils.requestPermissions(this, new FileChooserPermission(this, permissions, chooser), permissions);
        return true;
    }

    /**
     * Switches to child 1 and fills the error text by formatting the refresh string with the given
     * message.
     */
    public void showError(String errorMsg) {
        ((WebLayoutBinding) binding).viewSwitcher.setDisplayedChild(1);
        ((WebLayoutBinding) binding).tvErrorMsg.setText(String.format(
                getResources().getString(R.string.common_str_h5_refresh), errorMsg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Request code 2 passes the picked URI, or null when no Intent came back, whatever the
            // resultCode.
            Uri result = data != null ? data.getData() : null;
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared after the single answer so a later result cannot invoke the same
                // callback again.
                uploadMessage = null;
            }
        } else if (requestCode == 1) {
            // Anything but RESULT_OK delivers null. With no Intent, or one without data, the stored
            // camera path is used instead.
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    // No data returned: use the stored image path
                    if (cameraImagePath != null) {
                        result = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraImagePath != null) {
                        result = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
            }

            // The callback is answered even with null, which completes the page's pending pick,
            // and then cleared so it cannot be answered twice.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back steps through web history first and falls back to the
        // default handling only when none is left.
        if (KeyEvent.KEYCODE_BACK != keyCode || !((WebLayoutBinding) binding).webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        ((WebLayoutBinding) binding).webView.goBack();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(this.url)) {
            String queryParameter = Uri.parse(this.url).getQueryParameter("_reloadWhenViewAppear");
            // Reloads on return only when _reloadWhenViewAppear is "true" in any letter case and
            // the last load has not finished; a url with _reloadWhenViewAppear=TRUE whose page is
            // still loading reloads, but once onPageFinished has run it does not.
            if (!TextUtils.isEmpty(queryParameter) && queryParameter.equalsIgnoreCase("true") && !this.pageFinished) {
                Log.d("BaseH5Activity", "onResume: _reloadWhenViewAppear isFinished");
                ((WebLayoutBinding) this.binding).webView.reload();
            }
        }
    }
}
