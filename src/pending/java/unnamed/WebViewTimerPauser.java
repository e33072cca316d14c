/*
 * When run, calls pauseTimers on field M of the first WebView in WebView.h0, and does nothing when
 * that list is empty.
 */
package unnamed;

import com.meltatia.webview.WebView;

import java.util.ArrayList;

public final class WebViewTimerPauser implements Runnable {
    @Override
    public final void run() {
        ArrayList arrayList = WebView.h0;
        if (arrayList.size() > 0) {
            ((WebView) arrayList.get(0)).M.pauseTimers();
        }
    }
}
