/*
 * WebView client that runs in one of two modes set by its constructor. Mode 0, built from a
 * WebViewPresenter, reports page starts, finishes, errors, intercepted requests and history to the
 * presenter's JavaScript bridge. It also lets a URL filter decide navigation and rebuilds the web
 * view after a render process crash when the bridge asks. Mode 1, built from a
 * RenderProcessHandler, decides overrides with UrlOverridePolicy, passes render crashes to the
 * handler and leaves other events to the WebViewClient defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WebViewClientAdapter extends WebViewClient {
    /**
     * 0 means owner is a WebViewPresenter and 1 means it is a RenderProcessHandler; every cast of
     * owner relies on this pairing.
     */
    public final int mode;
    public final Object owner;

    public WebViewClientAdapter(WebViewPresenter webViewPresenter) {
        super();
        this.mode = 0;
        // Null-checks the presenter before storing it, so a null argument fails here rather than
        // at the first callback.
        webViewPresenter.getClass();
        this.owner = webViewPresenter;
    }

    @Override
    public void onReceivedError(WebView view, int i, String description, String failingUrl) {
        // Deprecated overload: the numeric error code is passed as a string, together with the
        // description and the failing URL.
        switch (this.mode) {
            case 0:
                ((WebViewPresenter) this.owner).reportError(description, String.valueOf(i), failingUrl);
                return;
            default:
                super.onReceivedError(view, i, description, failingUrl);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            // The bridge hears of the finished page first and then of the updated back-forward
            // history.
            case 0:
                WebViewPresenter presenter = (WebViewPresenter) this.owner;
                presenter.getClass();
                BridgeRef bridgeRef = presenter.bridgeRef;
                // getClass null-checks the bridge reference before its target is cast to JsBridge.
                bridgeRef.getClass();
                ((JsBridge) bridgeRef.target).invoke("onPageFinished", MapsKt.mapOf(TuplesKt.to("url", str)));
                notifyHistoryChanged(webView);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (this.mode) {
            // As with page finish, the bridge event is sent before the history update on every
            // page start.
            case 0:
                WebViewPresenter presenter = (WebViewPresenter) this.owner;
                presenter.getClass();
                BridgeRef bridgeRef = presenter.bridgeRef;
                bridgeRef.getClass();
                ((JsBridge) bridgeRef.target).invoke("onPageStarted", MapsKt.mapOf(TuplesKt.to("url", url)));
                notifyHistoryChanged(view);
                return;
            default:
                super.onPageStarted(view, url, bitmap);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            // Takes the URL from the web view, not from the failing request, so a failed
            // sub-resource is reported against the current page; String.valueOf turns a null URL
            // into the text null.
            case 0:
                ((WebViewPresenter) this.owner).reportError(error.getDescription().toString(), String.valueOf(error.getErrorCode()), String.valueOf(webView.getUrl()));
                return;
            default:
                super.onReceivedError(webView, request, error);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        switch (this.mode) {
            case 0:
                // Logs the hash code of the crashed view, or null when no view was passed.
                HyprMXLog.d("HyprMXWebViewClientAdapter", "onRenderProcessGone for " + (webView != null ? Integer.valueOf(webView.hashCode()) : null));
                WebViewPresenter presenter = (WebViewPresenter) this.owner;
                HyprMXLog.e("HyprMXWebViewPresenter", "onRenderProcessGone - The webview has reported a crash");
                // The bridge reply is turned into text and parsed, so only a reply reading true,
                // in any case, asks for a new view; null or any other value means no.
                boolean recreate = Boolean.parseBoolean(String.valueOf(((JsBridge) presenter.bridgeRef.target).invoke("onWebViewCrash", null)));
                WebViewContainer container = presenter.container;
                if (container != null) {
                    HyprMXLog.d("HyprMXWebView", "" + container.webView.hashCode());
                    // The crashed view is removed whether or not a replacement follows.
                    container.removeAllViews();
                    // Replace the crashed web view with a fresh one when the bridge asks for it.
                    if (recreate) {
                        Context context = container.getContext();
                        container.webView = WebViewUtils.createWebView(context);
                        container.configureWebView();
                        WebViewPresenter containerPresenter = container.presenter;
                        // The fresh view gets new mode 0 client and chrome adapters, with the
                        // presenter as download listener, only when the container has a presenter.
                        if (containerPresenter != null) {
                            container.webView.setWebViewClient(new WebViewClientAdapter(containerPresenter));
                            container.webView.setWebChromeClient(new ChromeClientAdapter(containerPresenter));
                            container.webView.setDownloadListener(containerPresenter);
                        }
                        WebView newWebView = container.webView;
                        // -1 is MATCH_PARENT, so the new view fills the container in both
                        // directions.
                        newWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        container.addView(newWebView);
                    }
                }
                // Returning true tells WebView the crash was handled, so the app process is not
                // killed; both modes return true.
                return true;
            default:
                ((RenderProcessHandler) this.owner).onRenderProcessGone(webView, detail);
                return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (this.mode) {
            case 0:
                WebViewPresenter presenter = (WebViewPresenter) this.owner;
                String uri = request.getUrl().toString();
                boolean isForMainFrame = request.isForMainFrame();
                UrlFilter urlFilter = presenter.urlFilter;
                urlFilter.getClass();
                Map mapOf = kotlin.collections.b.d(TuplesKt.to("url", uri), TuplesKt.to("isMainFrame", Boolean.valueOf(isForMainFrame)));
                // The filter's bridge answers with a string that parseNavigationResult turns into
                // a navigation result.
                Object response = urlFilter.bridge.invoke("urlNavigationAttempt", mapOf);
                NavigationResult result = WebViewUtils.parseNavigationResult((String) response);
                HyprMXLog.d("DefaultURLFilter", "urlNavigationAttempt returned with ".concat((String) result.label));
                // An allowed result returns false so the WebView loads the URL itself; blocked and
                // handled results return true so it does not.
                if (result.equals(AllowedNavigation.INSTANCE)) {
                    return false;
                }
                if (!result.equals(BlockedNavigation.INSTANCE) && !result.equals(HandledNavigation.INSTANCE)) {
                    // Any unrecognized result type calls throwInvalidState, and false is returned
                    // if that call comes back.
                    if (!(result instanceof RedirectNavigation)) {
                        MiscUtils.throwInvalidState();
                        return false;
                    }
                    String str = ((RedirectNavigation) result).url;
                    // A redirect opens its own URL in the container, when there is one, and still
                    // returns true so the original load does not proceed.
                    WebViewContainer container = presenter.container;
                    if (container != null) {
                        container.openUrl(str);
                    }
                }
                return true;
            default:
                // Mode 1 leaves the decision to UrlOverridePolicy for the request's URL.
                return UrlOverridePolicy.shouldOverride(request.getUrl().toString());
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        switch (this.mode) {
            case 0:
                WebViewPresenter presenter = (WebViewPresenter) this.owner;
                String uri = request.getUrl().toString();
                String scheme = request.getUrl().getScheme();
                boolean isForMainFrame = request.isForMainFrame();
                presenter.getClass();
                BridgeRef bridgeRef = presenter.bridgeRef;
                bridgeRef.getClass();
                ((JsBridge) bridgeRef.target).invoke("shouldInterceptRequest", kotlin.collections.b.d(TuplesKt.to("url", uri), TuplesKt.to("isMainFrame", Boolean.valueOf(isForMainFrame)), TuplesKt.to("scheme", scheme)));
                // Null is returned after notifying the bridge, so the WebView loads every request
                // normally and the bridge only observes it.
                return null;
            default:
                return super.shouldInterceptRequest(webView, request);
        }
    }

    /**
     * Called only from mode 0 branches, because it casts owner to WebViewPresenter. It sends the
     * bridge a snapshot with the navigation flags, the current index, URL, host and title, and
     * every history URL.
     */
    public void notifyHistoryChanged(WebView view) {
        WebBackForwardList copyBackForwardList = view.copyBackForwardList();
        ArrayList arrayList = new ArrayList();
        int size = copyBackForwardList.getSize();
        // Collects each entry's URL in index order, so the history array has one string per entry.
        for (int i = 0; i < size; i++) {
            WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(i);
            String url = itemAtIndex.getUrl();
            arrayList.add(url);
        }
        String host;
        try {
            host = new URL(view.getUrl()).getHost();
        } catch (MalformedURLException unused) {
            host = view.getUrl();
        }
        WebViewPresenter presenter = (WebViewPresenter) this.owner;
        boolean canGoBack = view.canGoBack();
        boolean canGoForward = view.canGoForward();
        int currentIndex = copyBackForwardList.getCurrentIndex();
        WebHistoryItem currentItem = copyBackForwardList.getCurrentItem();
        // With an empty history there is no current item, so currentUrl is null.
        String currentUrl = currentItem != null ? currentItem.getUrl() : null;
        String title = view.getTitle();
        presenter.getClass();
        JsBridge bridge = (JsBridge) presenter.bridgeRef.target;
        bridge.invoke("onHistoryChanged", kotlin.collections.b.d(TuplesKt.to("canNavigateBack", Boolean.valueOf(canGoBack)), TuplesKt.to("canNavigateForward", Boolean.valueOf(canGoForward)), TuplesKt.to("currentIndex", Integer.valueOf(currentIndex)), TuplesKt.to("currentUrl", currentUrl), TuplesKt.to("currentHost", host), TuplesKt.to("currentTitle", title), TuplesKt.to("history", arrayList.toArray(new String[0]))));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            // Deprecated string overload: mode 1 uses the same policy as the request overload,
            // while mode 0 falls through to the WebViewClient default.
            case 1:
                return UrlOverridePolicy.shouldOverride(url);
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Mode 1 stores the handler without the null check the presenter constructor performs.
     */
    public WebViewClientAdapter(RenderProcessHandler renderProcessHandler) {
        super();
        this.mode = 1;
        this.owner = renderProcessHandler;
    }
}
