/*
 * Wraps a MAX interstitial so the mediation core can load, show, check readiness, expire and
 * destroy it through its adapter interfaces. requestAd must run first. It stores the load
 * callback, creates the MaxInterstitialAd and gets an ad quality monitor for it. It then wires the
 * SDK listeners through an AdEventForwarder, applies extra parameters and calls load. showAd
 * reaches the SDK only when that monitor allows it; otherwise the show listener gets a Blocked
 * error. destroy drops every reference, so afterwards isReady is false and a show attempt does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation;
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppLovinInterstitialAdapter
        implements Showable, Loadable, ShowableFromAdSpace, Expirable {

    public final String adUnitId;
    public final String placementKey;
    /**
     * Applied as local extra parameters on every call to load, not just the first.
     */
    public final Map<String, Object> localExtras;
    /**
     * When true, requestAd sets the disable_auto_retries extra parameter to "true" on the ad.
     */
    public final boolean disableAutoRetries;
    public final Map<String, String> extraParameters;
    /**
     * Created in requestAd and set to null by destroy; every SDK call checks it for null, so calls
     * before requestAd or after destroy are no-ops.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxLoadCallback loadResponder;
    public AdapterShowListener showListener;
    public LoadableListener loadListener;
    /**
     * Null until requestAd obtains a monitor; while null, showAd takes the blocked path.
     */
    public AdQualityAdMonitor adQualityMonitor;
    /**
     * Holds the listener given to setExpirationListener; destroy clears it through the holder.
     */
    public final ExpirationHolder expirationListenerHolder;
    public Function1<MaxAd, Unit> expirationResponder;

    public AppLovinInterstitialAdapter(String adUnitId,
                                       String placementKey,
                                       Map<String, Object> localExtras,
                                       boolean disableAutoRetries,
                                       Map<String, String> extraParameters) {
        this.adUnitId = adUnitId;
        this.placementKey = placementKey;
        this.localExtras = localExtras;
        this.disableAutoRetries = disableAutoRetries;
        this.extraParameters = extraParameters;
        this.expirationListenerHolder = new ExpirationHolder();
    }

    /**
     * Prefix for this adapter's debug log messages, showing the ad unit id.
     */
    public String describe() { return "bid id:  " + adUnitId + " ad type: Interstitial";}

    public void showAd(final Activity activity, String placement) {
        AdQualityAdMonitor monitor = adQualityMonitor;
        // A null monitor, before requestAd or after destroy, is handled the same as a refusal. In
        // that case the show listener, if set, receives a Blocked error.
        if (monitor != null && monitor.canShow()) {
            // With creative JSON enabled, a button detection helper is attached to the application
            // before the show. Each creative type it reports is written to the debug log under the
            // placement key.
            if (AdUtils.creativeJsonEnabled) {
                String adDescription = describe().concat(" ButtonDetect");
                Application application = activity.getApplication();
                boolean htmlLogEnabled = AdUtils.htmlLogEnabled;
                Function1<CreativeType2, Unit> buttonDetectCallback = creativeType -> {
                    XMediatorLogger.INSTANCE.debug(placementKey, () -> adDescription + ": " + creativeType);
                    return Unit.INSTANCE;
                };
                DebugHelper.attachButtonDetect(application, placementKey, adDescription, htmlLogEnabled, buttonDetectCallback);
            }
            MaxInterstitialAd ad = interstitialAd;
            // A non-null placement goes to the SDK's placement-aware show; otherwise the plain
            // show is used.
            if (placement != null) {
                if (ad != null) {
                    ad.showAd(placement, activity);
                }
            } else if (ad != null) {
                ad.showAd(activity);
            }
        } else {
            AdapterShowListener listener = showListener;
            if (listener != null) {
                listener.onFailedToShow(new AdapterShowError.Blocked("Blocked by AdQuality"));
            }
        }

    }

    @Override
    public void onShowed(Activity activity, String placement) {
        this.showAd(activity, placement);
    }

    public void requestAd(final MaxLoadCallback loadCallback) {
        // Kept for reporting load results; destroy clears it.
        this.loadResponder = loadCallback;
        final String placement = this.placementKey;

        WeakLoadableHolder holder;
        AdEventForwarder listener;
        // A global flag chooses how the forwarder holds this adapter: strongly, or through a
        // WeakReference. With the weak form, the forwarder does not keep the adapter alive while
        // the SDK holds the forwarder.
        if (AdUtils.hardReferenceEnabled) {
            holder = new WeakLoadableHolder(null, this);
        } else {
            holder = new WeakLoadableHolder(new WeakReference<>(this), null);
        }

        listener = new AdEventForwarder(holder, placement);
        MaxInterstitialAd ad = new MaxInterstitialAd(this.adUnitId);
        this.interstitialAd = ad;
        // requireNonNull throws if the new ad reports no ad unit id.
        AdQualityAdMonitor monitor = AdQualityServiceProvider.INSTANCE.getService().monitor(new AdQualityAdInfo(ad, Objects.requireNonNull(ad.getAdUnitId()), AdType.INTERSTITIAL, AdQualityMediation.MAX));
        this.adQualityMonitor = monitor;
        Object started = null;
        if (monitor != null) {
            // The monitor takes the forwarder and returns the listener that is actually set on the
            // SDK. If the service gives no monitor, started stays null and requireNonNull throws,
            // so requestAd fails before load.
            started = monitor.start(listener, listener);
        }
        MaxAdListener mainListener = (MaxAdListener) Objects.requireNonNull(started);
        MaxInterstitialAd adForListener = this.interstitialAd;
        if (adForListener != null) {
            adForListener.setListener(mainListener);
        }

        MaxInterstitialAd adForRevenue = this.interstitialAd;
        if (adForRevenue != null) {
            // Revenue events, and expiration events when that flag is on, go straight to the
            // forwarder rather than through the monitor's listener.
            adForRevenue.setRevenueListener(listener);
        }

        if (AdUtils.adExpirationListener) {
            MaxInterstitialAd adForExpiration = this.interstitialAd;
            if (adForExpiration != null) {
                adForExpiration.setExpirationListener(listener);
            }
        }

        if (disableAutoRetries) {
            XMediatorLogger.INSTANCE.debug(placement, () -> describe().concat(" - Disabling auto retry"));
            MaxInterstitialAd adForRetries = this.interstitialAd;
            if (adForRetries != null) {
                adForRetries.setExtraParameter("disable_auto_retries", "true");
            }
        }

        // Each string extra parameter is set on the ad after the auto-retry flag and before load.
        for(Map.Entry<String, String> extra : this.extraParameters.entrySet()) {
            String key = (String)extra.getKey();
            String value = (String)extra.getValue();
            MaxInterstitialAd adForExtra = this.interstitialAd;
            if (adForExtra != null) {
                adForExtra.setExtraParameter(key, value);
            }
        }

        // Runs the same load path that the core can call again later.
        this.load();
    }

    @Override
    public void destroy() {
        // Releases the button detection helper that showAd attaches when the same flag is on.
        if (AdUtils.creativeJsonEnabled) {
            DebugHelper.release();
        }

        // Listener detachment and the SDK destroy happen only under this flag; without it, only
        // the adapter's own references are dropped below.
        if (AdUtils.fullscreenDestroyFix) {
            MaxInterstitialAd adForListener = this.interstitialAd;
            if (adForListener != null) {
                adForListener.setListener(null);
            }

            MaxInterstitialAd adForRevenue = this.interstitialAd;
            if (adForRevenue != null) {
                adForRevenue.setRevenueListener(null);
            }

            if (AdUtils.adExpirationListener) {
                MaxInterstitialAd adForExpiration = this.interstitialAd;
                if (adForExpiration != null) {
                    adForExpiration.setExpirationListener(null);
                }
            }

            MaxInterstitialAd adToDestroy = this.interstitialAd;
            if (adToDestroy != null) {
                adToDestroy.destroy();
            }
        }

        // These references are cleared whatever the flag, so later calls on this adapter find null
        // and do nothing.
        this.expirationResponder = null;
        this.loadResponder = null;
        this.showListener = null;
        this.expirationListenerHolder.setListener((AdapterExpirationListener) null);
        this.adQualityMonitor = null;
        this.interstitialAd = null;
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return this.expirationListenerHolder.listener;
    }

    @Override
    public LoadableListener getLoadListener() {
        return this.loadListener;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return this.showListener;
    }

    @Override
    public boolean isReady() {
        MaxInterstitialAd ad = this.interstitialAd;
        // False before requestAd and after destroy; otherwise whatever the SDK reports.
        return ad != null ? ad.isReady() : false;
    }

    @Override
    public void load() {
        // Local extras are reapplied on each call, so repeated loads carry the same values.
        for(Map.Entry<String, Object> extra : this.localExtras.entrySet()) {
            String key = (String)extra.getKey();
            Object obj = extra.getValue();
            MaxInterstitialAd adForExtra = this.interstitialAd;
            if (adForExtra != null) {
                adForExtra.setLocalExtraParameter(key, obj);
            }
        }

        MaxInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.loadAd();
        }

    }

    @Override
    public void setExpirationListener(AdapterExpirationListener listener) {
        this.expirationListenerHolder.setListener(listener);
    }

    @Override
    public void setLoadListener(LoadableListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setShowListener(AdapterShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // Shows without a placement; onShowed passes its placement through instead.
        this.showAd(activity, (String)null);
    }

}
