/*
 * Plays one of two roles, fixed by the constructor: measuring a source with a cache per measurer,
 * or relaying ad session callbacks to an interstitial host, an event tracker and a continuation
 * sink. The three Object fields serve both roles, so their runtime types depend on the
 * constructor, and each method casts them for its own role. The tracker receives clicks, shows,
 * page loads and errors, while the sink gets readiness, close, custom-close and navigation events.
 * Load and show failures go to the host's listener, and several callbacks do nothing.
 */
package unnamed;

import android.graphics.Point;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.function.Function;

public final class WebViewAdListener implements AdSession3.AdViewListener {
    public final Object tracker;
    public final Object target;
    public final Object eventSink;

    public WebViewAdListener(MeasureSource source) {
        // In the measuring role the two EnumMaps keyed by LayoutMeasurer are cache slots;
        // resolveCached uses whichever map the caller passes.
        tracker = new EnumMap<>(LayoutMeasurer.class);
        eventSink = new EnumMap<>(LayoutMeasurer.class);
        this.target = source;
    }

    // Measures the source, caching the result per measurer when the measurer allows it
    public Integer resolveCached(LayoutMeasurer measurer, EnumMap cache, Function measure) {
        MeasureSource source = (MeasureSource) this.target;
        // Measurers that aren't cacheable run on every call and never touch the cache.
        if (!measurer.isCacheable()) {
            return (Integer) measure.apply(source);
        } else {
            Object cached = cache.get(measurer);
            // A null entry means not measured yet, so a measure that returns null is stored as
            // null and runs again on each call.
            if (cached == null) {
                Integer value = (Integer) measure.apply(source);
                cache.put(measurer, value);
                return value;
            } else {
                return (Integer) cached;
            }
        }
    }

    public WebViewAdListener(final InterstitialAdHost host, final EventTracker eventTracker, final Continuations continuations) {
        super();
        // getClass throws NullPointerException when its receiver is null, so it serves as a null
        // check here and in the callbacks below.
        eventTracker.getClass();
        this.target = host;
        this.tracker = eventTracker;
        this.eventSink = continuations;
    }

    @Override
    public void onUnload(final AdSession3 session) {

    }

    @Override
    public void onResize(final AdSession3 session) {

    }

    @Override
    public void onReady(final AdSession3 session) {
        ((Continuations)this.eventSink).notifyReady();
    }

    @Override
    public void onClicked(final AdSession3 session) {
        ((EventTracker)this.tracker).trackClick((InterstitialAdHost)this.target);
    }

    @Override
    public void onExpand(final AdSession3 session) {

    }

    @Override
    public void onViewEvent(final AdSession3 session, final ViewEvent event) {

    }

    @Override
    public void onTask(final AdSession3 session, final TaskArgument argument) {

    }

    @Override
    public boolean shouldOverrideEvent( AdSession3 session,final MraidWebView webView, final ViewEvent event, final boolean flag) {
        // Returns true for every event and flag once the web view passes the null check.
        webView.getClass();
        return true;
    }

    @Override
    public void onClose(final AdSession3 session) {
        ((Continuations)this.eventSink).dispatch(EventType2.OnClose, (Object)null, (List)null);
    }

    @Override
    public void onShown(final AdSession3 session) {
        ((EventTracker)this.tracker).trackShown((InterstitialAdHost)this.target);
    }

    @Override
    public void onCloseRequested(final AdSession3 session) {
        ((InterstitialAdHost)this.target).requestClose();
    }

    @Override
    public void onUseCustomClose(final AdSession3 session, final boolean useCustomClose) {
        // The flag is boxed once and sent both as the event value and as a one-element argument
        // list.
        Boolean boxed = (Boolean)useCustomClose;
        ((Continuations)this.eventSink).dispatch(EventType2.OnUseCustomClose, boxed, ListHelpers.singletonList(boxed));
    }

    @Override
    public void onError(final AdSession3 session, final LoadError2 error) {
        ((EventTracker)this.tracker).trackError((InterstitialAdHost)this.target, new DataSourceException(((LoadError2)error).message));
    }

    @Override
    public void onRedirect(final AdSession3 session, final String url) {
        url.getClass();
        // Redirects and opened URLs both go through onNavigate with no point.
        this.onNavigate(session, url, null);
    }

    @Override
    public void onOpenUrl(AdSession3 adSession3, String url) {
        url.getClass();
        this.onNavigate(adSession3, url, null);
    }

    @Override
    public void onNavigate(final AdSession3 session, final String url, final Point point) {
        url.getClass();
        Object urlValue = url;
        Object sink = this.eventSink;
        // A point, when given, is converted against the session; navigating to u with no point
        // dispatches OnNavigate with value u and list [u, null].
        Object[] args = new Object[]{urlValue, point != null ? (Object)ScreenPoints.toViewPoint(point, session) : null};
        ArrayList list = ArrayUtils2.toArrayList(args);
        ((Continuations)sink).dispatch(EventType2.OnNavigate, urlValue, list);
    }

    @Override
    public void onConsoleMessage(AdSession3 adSession3, String message) {
        // Console messages are null-checked and otherwise dropped.
        message.getClass();
    }

    @Override
    public void onLoadFailed(final AdSession3 session, final LoadError2 error) {
        InterstitialAdHost host = (InterstitialAdHost)this.target;
        // Load and show failures skip the tracker and go to the host's listener, carrying only the
        // error message inside a DataSourceException.
        DataSourceException exception = new DataSourceException(((LoadError2)error).message);
        (host.listener).onLoadFailed(host, exception);
    }

    @Override
    public void onShowFailed(final AdSession3 session, final LoadError2 error) {
        InterstitialAdHost host = (InterstitialAdHost)this.target;
        DataSourceException exception = new DataSourceException(((LoadError2)error).message);
        (host.listener).onShowFailed(host, exception);
    }

    @Override
    public void onPageLoaded(final AdSession3 session, final String url, final WebView webView, final boolean flag) {
        // URL and web view are null-checked but otherwise unused, as is the flag; only the host
        // reaches the tracker.
        url.getClass();
        webView.getClass();
        ((EventTracker)this.tracker).trackPageLoaded((InterstitialAdHost)this.target);
    }
}
