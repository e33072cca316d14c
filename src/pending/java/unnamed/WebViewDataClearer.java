package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;

import com.unity3d.player.UnityPlayer;
import com.meltatia.webview.WebView;

import java.util.ArrayList;

// Clears form data, web storage and cookies; the cache is cleared through the first listed web view, or WebView.W is set when there is none.
public final class WebViewDataClearer implements Runnable {
    @Override
    public final void run() {
        // Form data is cleared through the database of UnityPlayer.currentActivity.
        WebViewDatabase.getInstance(UnityPlayer.currentActivity).clearFormData();
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        ArrayList webViews = WebView.h0;
        // The WebView cache is per application, so clearing it through one web view covers all of
        // them.
        if (webViews.size() > 0) {
            ((WebView) webViews.get(0)).M.clearCache(true);
            return;
        }
        WebView.W = true;
    }
}
