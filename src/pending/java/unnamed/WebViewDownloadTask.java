package unnamed;

import com.meltatia.webview.WebView;

/** Sets the WebView as its own download listener, or clears the listener. */
public final class WebViewDownloadTask implements Runnable {
    public final WebView webView;
    public final boolean enableDownloads;

    public WebViewDownloadTask(WebView webView, boolean enableDownloads) {
        this.webView = webView;
        this.enableDownloads = enableDownloads;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        // Field M is read each time the task runs, so the listener goes to whatever M holds then,
        // not when the task was built.
        webView.M.setDownloadListener(this.enableDownloads ? webView : null);
    }
}
