/*
 * A WebView that fixes its settings once in the constructor. It allows third-party cookies and
 * blocks mixed content from Lollipop on, and it turns zoom off, enables the wide viewport, DOM
 * storage and file access, disables caching and uses a hardware layer. Long clicks and key presses
 * go to listeners bound to this view, and loading with headers also writes a debug log.
 */
package com.syverio.common.base.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import app.h5.web.WebViewKeyListener;
import app.h5.web.WebViewLongClickListener;
import app.core.web.ManagedWebView;
import app.util.AppUtils;

import java.util.Map;

public class BaseWebView extends ManagedWebView {

    public BaseWebView(Context context, AttributeSet set) {
        super(context, set);
        WebSettings settings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            //https页面不加载http内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //禁止使用浏览器的缩放功能
        settings.setSupportZoom(false);
        //支持自适应
        settings.setUseWideViewPort(true);
        //网页内容的宽度自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        setOnLongClickListener(new WebViewLongClickListener(this));
        setOnKeyListener(new WebViewKeyListener(this));
        //开启 DOM storage
        settings.setDomStorageEnabled(true);
        // 支持file协议
        settings.setAllowFileAccess(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends to the existing default string, so a versionName of 2.1.0 ends the agent with
        // "(dj-Android-2.1.0)".
        settings.setUserAgentString(settings.getUserAgentString() + "(dj-Android-" + AppUtils.versionName + ")");
        // 开启硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // The page load starts before the log is built. The headers map must be non-null, and the
        // log lists it as "key:value," pairs with a trailing comma.
        super.loadUrl(url, additionalHttpHeaders);
        StringBuilder sb = new StringBuilder();
        for (String key : additionalHttpHeaders.keySet()) {
            sb.append(key).append(":").append(additionalHttpHeaders.get(key)).append(",");
        }
        Log.d("BaseWebView", "loadUrl() called with: url = [" + url + "], additionalHttpHeaders = [" + sb + "]");
    }
}
