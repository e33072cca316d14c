/*
 * Captures a position and a size at construction and applies them to the given WebView each time
 * it runs: setX and setY on its M member, then c with the width and height.
 */
package unnamed;

import com.meltatia.webview.WebView;

public final class WebViewPositionUpdater implements Runnable {
    public final WebView webView;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public WebViewPositionUpdater(WebView webView, int x, int y, int width, int height) {
        this.webView = webView;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        webView.M.setX(this.x);
        webView.M.setY(this.y);
        webView.c(this.width, this.height);
    }
}
