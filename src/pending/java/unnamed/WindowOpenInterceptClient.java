/*
 * WebView client that intercepts a URL load, swaps a plain WebViewClient into the stored web view
 * and reports the URL as a window-open attempt. The report goes through the presenter's URL filter
 * sink, whose delegate is called with the event name "windowOpenAttempt" and a one-entry map
 * holding the url.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WindowOpenInterceptClient
extends WebViewClient {
    public final WebView webView;
    public final ChromeClient presenter;

    public WindowOpenInterceptClient(WebView webView, ChromeClient chromeClient) {
        this.webView = webView;
        this.presenter = chromeClient;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // These getClass calls are null checks: a null view or url throws before the client is
        // swapped.
        view.getClass();
        url.getClass();
        WebViewClient client = new WebViewClient();
        // After this swap, later loads in the stored web view no longer pass through this
        // interceptor.
        this.webView.setWebViewClient(client);
        WebViewPresenter webViewPresenter = this.presenter.webViewPresenter;
        webViewPresenter.getClass();
        HyprMXLog.d("HyprMXWebViewPresenter", "onCreateWindow ".concat(url));
        ScopedEventSink scopedEventSink = webViewPresenter.urlFilter;
        scopedEventSink.getClass();
        Map map = MapsKt.mapOf(TuplesKt.to("url", url));
        String result = (String)scopedEventSink.delegate.call("windowOpenAttempt", map);
        // Returning true stops the WebView from loading the URL itself, whatever the delegate
        // returned.
        return true;
    }
}
