/*
 * When run, sets the media-playback-requires-user-gesture setting on every WebView in a shared
 * static list to the flag captured at construction.
 */
package unnamed;

import com.meltatia.webview.WebView;

import java.util.ArrayList;

public final class MediaGestureRunnable implements Runnable {
    public final boolean requiresUserGesture;

    public MediaGestureRunnable(boolean requiresUserGesture) {
        this.requiresUserGesture = requiresUserGesture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList webViews = WebView.h0;
        // The size is read once before the loop, so the list must not change length while the loop
        // runs.
        int size = webViews.size();
        int i = 0;
        while (i < size) {
            Object webView = webViews.get(i);
            i++;
            ((WebView) webView).M.getSettings().setMediaPlaybackRequiresUserGesture(this.requiresUserGesture);
        }
    }
}
