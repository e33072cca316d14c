/*
 * Exposes methods that JavaScript in a WebView can call, since each one carries
 * @JavascriptInterface, and relays every call to the WebViewPresenter as a named event. Calls that
 * carry a payload go through the presenter's eventDispatcher, with the method name as the event
 * name and the string as data. Calls without a payload go through WebViewBridge.invokeEvent with
 * only the name.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public final class AdJavascriptBridge {
    public final WebViewPresenter ad;

    public AdJavascriptBridge(@NotNull WebViewPresenter webViewPresenter) {
        this.ad = webViewPresenter;
    }

    @JavascriptInterface
    public void abort(@NotNull String jsonString) {
        // Payload strings are passed on unchanged; the bridge does not parse the JSON.
        this.ad.eventDispatcher.dispatchEvent("abort", jsonString);
    }

    @JavascriptInterface
    public void adDidComplete() {
        WebViewBridge.invokeEvent(this.ad, "adDidComplete");
    }

    @JavascriptInterface
    public void audioEvent(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("audioEvent", jsonString);
    }

    @JavascriptInterface
    public void closeAd() {
        WebViewBridge.invokeEvent(this.ad, "closeAd");
    }

    @JavascriptInterface
    public void pageReady() {
        WebViewBridge.invokeEvent(this.ad, "pageReady");
    }

    @JavascriptInterface
    public void payoutComplete() {
        WebViewBridge.invokeEvent(this.ad, "payoutComplete");
    }

    @JavascriptInterface
    public void presentDialog(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("presentDialog", jsonString);
    }

    @JavascriptInterface
    public void setClosable(boolean canClose) {
        // The boolean is sent as the text "true" or "false", because dispatchEvent takes a string
        // payload.
        this.ad.eventDispatcher.dispatchEvent("setClosable", String.valueOf(canClose));
    }

    @JavascriptInterface
    public void setNativeAdConfiguration(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("setNativeAdConfiguration", jsonString);
    }

    @JavascriptInterface
    public void setRecoveryPostParameters(@NotNull String postParameters) {
        this.ad.eventDispatcher.dispatchEvent("setRecoveryPostParameters", postParameters);
    }

    @JavascriptInterface
    public void setTrampoline(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("setTrampoline", jsonString);
    }

    @JavascriptInterface
    public void startWebtraffic(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("startWebtraffic", jsonString);
    }

    @JavascriptInterface
    public void startOMSession(@NotNull String jsonString) {
        this.ad.eventDispatcher.dispatchEvent("startOMSession", jsonString);
    }

    @JavascriptInterface
    public void endOMSession() {
        // endOMSession carries no payload, so it uses invokeEvent, while startOMSession goes
        // through the dispatcher.
        WebViewBridge.invokeEvent(this.ad, "endOMSession");
    }
}
