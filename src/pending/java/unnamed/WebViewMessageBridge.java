package unnamed;

import android.webkit.JavascriptInterface;

import com.meltatia.webview.WebView;

/**
 * A JavaScript interface whose postMessage passes each string from page script to
 * handleBridgeMessage on _webView, which must be set before script calls it.
 */
public final class WebViewMessageBridge {
    public WebView _webView;

    @JavascriptInterface
    public void postMessage(String str) {
        this._webView.handleBridgeMessage(str);
    }
}
