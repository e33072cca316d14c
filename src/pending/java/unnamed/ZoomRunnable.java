/*
 * Zooms a WebView when run, by calling zoomBy with the stored factor on the view's M field.
 */
package unnamed;

import com.meltatia.webview.WebView;

public final class ZoomRunnable implements Runnable {
    public final /* synthetic */ float zoomFactor$delegate;
    public final /* synthetic */ WebView webView$delegate;

    /**
     * The float factor is copied here, so a queued run uses the value from construction.
     */
    public ZoomRunnable(WebView webView, float f) {
        this.webView$delegate = webView;
        this.zoomFactor$delegate = f;
    }

    @Override
    public final void run() {
        this.webView$delegate.M.zoomBy(this.zoomFactor$delegate);
    }
}
