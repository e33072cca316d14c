/*
 * Runnable that applies the captured zoom value as text zoom to the settings of the view held in
 * webView's field M, whenever it is run.
 */
package unnamed;

import com.meltatia.webview.WebView;

public final class SetTextZoomTask implements Runnable {
    public final WebView webView;
    public final int zoomLevel;

    public SetTextZoomTask(final WebView webView, final int zoomLevel) {
        this.webView = webView;
        this.zoomLevel = zoomLevel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.webView.M.getSettings().setTextZoom(this.zoomLevel);
    }
}
