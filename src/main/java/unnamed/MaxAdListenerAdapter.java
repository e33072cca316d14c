/*
 * Receives ad lifecycle and revenue events for one placement and routes them to the matching
 * app-open adapter. Each handler first resolves that adapter with AdUtils.findAdapter, passing the
 * held WeakLoadableHolder, the placement id and the event name, and does nothing if the lookup
 * returns null. Display, click, hide and revenue events go to the adapter's show listener, while
 * load results go to the load listener reached through the adapter's adData target. Every handler
 * logs under the adapter's log category before it notifies, and a null listener means the event is
 * only logged.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MaxAdListenerAdapter implements MaxAdListener, MaxAdRevenueListener {
    /**
     * Only passed to findAdapter on each event; no adapter reference is kept in this class.
     */
    public final WeakLoadableHolder mediator;
    /**
     * Lookup key that ties each event to one placement's adapter; the constructor rejects null.
     */
    public final String placementId;

    public MaxAdListenerAdapter(WeakLoadableHolder mediator, String placementId) {
        // Calling getClass() throws NullPointerException for a null placement id, so the failure
        // happens at construction rather than at the first event.
        placementId.getClass();
        this.mediator = mediator;
        this.placementId = placementId;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Null check on the ad: a null argument throws before any lookup or logging happens.
        maxAd.getClass();
        // The result is cast to AppOpenAdAdapter, so findAdapter must return that type or null
        // here, or a ClassCastException is thrown.
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(this.mediator, this.placementId, "onAdClicked");
        if (o != null) {
            String adNetworkId = o.logCategory;
            // The message is supplied as a lambda, so describe() runs only if the logger calls the
            // supplier.
            XMediatorLogger.INSTANCE.debug(adNetworkId, () -> o.describe().concat(" onAdClicked"));
            AdapterShowListener adapterShowListener = o.showListener;
            if (adapterShowListener != null) {
                adapterShowListener.onClicked();
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        maxAd.getClass();
        maxError.getClass();
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(this.mediator, this.placementId, "onAdDisplayFailed");
        if (o != null) {
            String adNetworkId = o.logCategory;
            // Logged at error level, and the text of maxError comes from AdUtils.formatError.
            XMediatorLogger.INSTANCE.error(adNetworkId, () -> o.describe() + " onAdDisplayFailed with error: " + AdUtils.formatError(maxError));
            AdapterShowListener adapterShowListener = o.showListener;
            if (adapterShowListener != null) {
                // The int error code is boxed and paired with the error message to form a
                // ShowFailed error.
                adapterShowListener.onFailedToShow(new AdapterShowError.ShowFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage()));
            }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        maxAd.getClass();
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(this.mediator, this.placementId, "onAdDisplayed");
        if (o != null) {
            String adNetworkId = o.logCategory;
            XMediatorLogger.INSTANCE.debug(adNetworkId, () -> o.describe().concat(" onAdDisplayed"));
            AdapterShowListener adapterShowListener = o.showListener;
            if (adapterShowListener != null) {
                adapterShowListener.onShowed();
            }
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        maxAd.getClass();
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(this.mediator, this.placementId, "onAdHidden");
        if (o != null) {
            String adNetworkId = o.logCategory;
            // Unlike the other handlers, the message source here is a DeferredActionSupplier built
            // from the adapter and the index 10.
            XMediatorLogger.INSTANCE.debug(adNetworkId, new DeferredActionSupplier(o, 10));
            AdapterShowListener adapterShowListener = o.showListener;
            if (adapterShowListener != null) {
                adapterShowListener.onDismissed();
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        str.getClass();
        maxError.getClass();
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(this.mediator, this.placementId, "onAdLoadFailed");
        if (o != null) {
            String adNetworkId = o.logCategory;
            XMediatorLogger.INSTANCE.info(adNetworkId, () -> o.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(maxError));
            // A second log line, under the shared adapters category, records the error's
            // waterfall.
            XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Failed: " + maxError.getWaterfall());
            // Load results go through adData's target, not showListener; when adData is null the
            // failure is logged but reported to nobody.
            LoadCallbackAdapter loadCallbackAdapter = o.adData;
            if (loadCallbackAdapter != null) {
                // Carries the error code, its message and the mediated network's own error
                // message.
                AdapterLoadError.RequestFailed requestFailed = new AdapterLoadError.RequestFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage(), maxError.getMediatedNetworkErrorMessage());
                // target must be a MaxAppOpenAdapter, or this cast throws ClassCastException.
                LoadableListener loadListener = ((MaxAppOpenAdapter) loadCallbackAdapter.target).getLoadListener();
                if (loadListener != null) {
                    loadListener.onFailedToLoad(requestFailed);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        maxAd.getClass();
        WeakLoadableHolder weakLoadableHolder = this.mediator;
        String str = this.placementId;
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(weakLoadableHolder, str, "onAdLoaded");
        if (o != null) {
            String adNetworkId = o.logCategory;
            // An ad that AdUtils.isInvalidAd flags is reported as a load failure, and the method
            // returns before any of the success logging below.
            if (AdUtils.isInvalidAd(maxAd)) {
                XMediatorLogger.INSTANCE.error(adNetworkId, () -> o.describe() + " - Loaded but ad is invalid: " + AdUtils.bidInfoOf(maxAd));
                LoadCallbackAdapter loadCallbackAdapter = o.adData;
                if (loadCallbackAdapter != null) {
                    // Fixed code 100301 with the message invalid_ad and no network message.
                    AdapterLoadError.RequestFailed requestFailed = new AdapterLoadError.RequestFailed(Integer.valueOf(100301), "invalid_ad", null);
                    LoadableListener loadListener = ((MaxAppOpenAdapter) loadCallbackAdapter.target).getLoadListener();
                    if (loadListener != null) {
                        loadListener.onFailedToLoad(requestFailed);
                        return;
                    }
                    return;
                }
                return;
            }
            XMediatorLogger.INSTANCE.info(adNetworkId, () -> o.describe() + " - Loaded " + " with bidInfo: " + AdUtils.bidInfoOf(maxAd));
            // Mirrors the failure path: a second line under the adapters category records the ad's
            // waterfall.
            XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Load: " + maxAd.getWaterfall());
            LoadCallbackAdapter loadCallbackAdapter = o.adData;
            if (loadCallbackAdapter != null) {
                LoadableListener loadListener = ((MaxAppOpenAdapter) loadCallbackAdapter.target).getLoadListener();
                if (loadListener != null) {
                    // Load info is built from the creative id, the network name and a one-entry
                    // map under reported_ecpm, the same shape the banner callback uses.
                    loadListener.onLoaded(new AdapterLoadInfo(maxAd.getCreativeId(), maxAd.getNetworkName(), MapsKt.mapOf(TuplesKt.to("reported_ecpm", Float.valueOf(AdUtils.reportedEcpm(maxAd))))));
                }
            }
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        maxAd.getClass();
        WeakLoadableHolder weakLoadableHolder = this.mediator;
        String str = this.placementId;
        AppOpenAdAdapter o = (AppOpenAdAdapter) AdUtils.findAdapter(weakLoadableHolder, str, "onAdRevenuePaid");
        if (o != null) {
            XMediatorLogger.INSTANCE.info(o.logCategory, () -> o.describe() + " onAdRevenuePaid: " + AdUtils.bidInfoOf(maxAd));
            AdapterShowListener adapterShowListener = o.showListener;
            if (adapterShowListener != null) {
                // The ad is converted with AdUtils.toImpressionInfo and reported as a network
                // impression.
                adapterShowListener.onNetworkImpression(AdUtils.toImpressionInfo(maxAd));
            }
        }
    }
}
