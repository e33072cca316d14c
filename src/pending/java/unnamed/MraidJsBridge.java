/*
 * The object exposed to WebView JavaScript. Each @JavascriptInterface method turns a page call
 * into a named event on the presenter's event sender and passes strings through unchanged.
 * Booleans are sent as the strings "true" or "false", and the orientation settings are first
 * packed into one JSON object string. close is the exception and goes through MraidCommands
 * instead.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MraidJsBridge {
    public final WebViewPresenter controller;

    public MraidJsBridge(WebViewPresenter webViewPresenter) {
        this.controller = webViewPresenter;
    }

    @JavascriptInterface
    public final void close() {
        MraidCommands.send(this.controller, "close");
    }

    @JavascriptInterface
    public final void createCalendarEvent(@NotNull String eventJson) {
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("createCalendarEvent", eventJson);
    }

    @JavascriptInterface
    public final void open(@NotNull String url) {
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("open", url);
    }

    @JavascriptInterface
    public final void playVideo(@NotNull String url) {
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("playVideo", url);
    }

    @JavascriptInterface
    public final void setOrientationProperties(boolean allowOrientationChange, @NotNull String forceOrientation) {
        // Both values end up as strings: true with "portrait" gives a JSON object where
        // allowOrientationChange is "true" and forceOrientationChange is "portrait".
        String properties = new JSONObject(kotlin.collections.b.d(TuplesKt.to("allowOrientationChange", String.valueOf(allowOrientationChange)), TuplesKt.to("forceOrientationChange", forceOrientation))).toString();
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("setOrientationProperties", properties);
    }

    @JavascriptInterface
    public final void storePicture(@NotNull String url) {
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("storePicture", url);
    }

    @JavascriptInterface
    public final void useCustomClose(boolean enabled) {
        // The flag is sent as text, so listeners compare against "true" or "false".
        String value = String.valueOf(enabled);
        WebViewPresenter webViewPresenter = this.controller;
        webViewPresenter.eventSender.sendEvent("useCustomClose", value);
    }
}
