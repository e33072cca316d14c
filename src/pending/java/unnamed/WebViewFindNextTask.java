/*
 * Runnable that calls findNext on the web view's M member with the direction flag fixed when the
 * task was created.
 */
package unnamed;

import com.meltatia.webview.WebView;

public final class WebViewFindNextTask
implements Runnable {
    public final WebView webView;
    public final boolean forward;

    public WebViewFindNextTask(WebView webView, boolean forward) {
        this.webView = webView;
        this.forward = forward;
    }

    @Override
    public final void run() {
        boolean forward = this.forward;
        this.webView.M.findNext(forward);
    }
}
