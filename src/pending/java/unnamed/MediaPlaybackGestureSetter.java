/*
 * Runnable that, when run, applies the captured flag for whether media playback needs a user
 * gesture to the settings reached through the web view's M field.
 */
package unnamed;

import com.meltatia.webview.WebView;

public final class MediaPlaybackGestureSetter implements Runnable {
    public final WebView webView;
    public final boolean requiresUserGesture;

    public MediaPlaybackGestureSetter(WebView webView, boolean requiresUserGesture) {
        this.webView = webView;
        this.requiresUserGesture = requiresUserGesture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.webView.M.getSettings().setMediaPlaybackRequiresUserGesture(this.requiresUserGesture);
    }
}
