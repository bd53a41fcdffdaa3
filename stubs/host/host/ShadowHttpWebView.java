/*
 * Host stand-in (Robolectric): the page loading of a WebView. Robolectric's WebView has no web
 * engine and loads nothing; this shadow keeps its bookkeeping (history, settings, clients) and, on
 * loadUrl, fetches the page over HTTP on a background thread, then tells the WebViewClient and
 * WebChromeClient on the main thread as a phone's WebView would: page started, progress, the
 * page's <title> (or an error for a page that cannot be had), page finished. It renders nothing and
 * runs no script. Named in robolectric.properties.
 */
package host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Unlike a phone's WebView, an answer with status 400 or more is read from its error stream and
 * treated as an ordinary page with no onReceivedHttpError, every failure is reported as
 * ERROR_CONNECT, and progress goes straight to 100.
 */
@Implements(WebView.class)
public class ShadowHttpWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @RealObject
    private WebView view;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (getWebViewClient() != null) {
                getWebViewClient().onPageStarted(view, url, null);
            }
        });
        new Thread(() -> {
            String title;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (headers != null) {
                    headers.forEach(connection::setRequestProperty);
                }
                String page;
                try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    page = out.toString(StandardCharsets.UTF_8);
                }
                Matcher matcher = TITLE.matcher(page);
                title = matcher.find() ? matcher.group(1).trim() : url;
            } catch (IOException | RuntimeException e) {
                title = url;
                error = String.valueOf(e.getMessage());
            }
            String pageTitle = title;
            String failure = error;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                WebChromeClient chrome = getWebChromeClient();
                if (failure != null && client != null) {
                    client.onReceivedError(view, WebViewClient.ERROR_CONNECT, failure, url);
                }
                if (chrome != null) {
                    chrome.onProgressChanged(view, 100);
                    chrome.onReceivedTitle(view, pageTitle);
                }
                if (client != null) {
                    client.onPageFinished(view, url);
                }
            });
        }).start();
    }
}
