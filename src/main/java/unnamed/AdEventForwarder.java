/*
 * Relays AppLovin MAX interstitial callbacks and ad-quality block notices to the
 * AppLovinInterstitialAdapter that adapterStore holds under adKey. Each handler follows the same
 * path. It null-checks its arguments and looks the adapter up through AdUtils.findAdapter, tagging
 * the lookup with the callback name. If no adapter is found it returns silently. Otherwise it logs
 * the event and calls the matching adapter hook if that hook is set. Load outcomes go to
 * loadResponder, show lifecycle events and impressions go to showListener, ad-quality blocks go to
 * the expiration holder, and MAX expiry reloads go to expirationResponder.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class AdEventForwarder implements MaxAdListener, MaxAdRevenueListener, MaxAdExpirationListener, AdQualityAdMonitorListener {
    /**
     * Lookup key passed to findAdapter in every callback.
     */
    public final String adKey;
    /**
     * The adapter is fetched from this store on each event rather than held here. When findAdapter
     * returns null, the event is dropped without further action.
     */
    public final WeakLoadableHolder adapterStore;

    public AdEventForwarder(WeakLoadableHolder weakLoadableHolder, String str) {
        // getClass() on a null key throws NullPointerException before any field is assigned.
        str.getClass();
        this.adapterStore = weakLoadableHolder;
        this.adKey = str;
    }

    @Override // com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener
    public final void onAdBlocked(AdQualityAdInfo adQualityAdInfo, AdQualityAdBlockedInfo adQualityAdBlockedInfo) {
        // Both arguments are null-checked this way, so a null argument throws before the adapter
        // lookup.
        adQualityAdInfo.getClass();
        adQualityAdBlockedInfo.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdBlocked");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(findAdapter.placementKey, new AdBlockedMessage(findAdapter, adQualityAdInfo, adQualityAdBlockedInfo));
        Map<String, Object> extras;
        // The expiration reason is built from the blocked info's reason. Extras are copied with
        // MapsKt.toMap when present and left null otherwise.
        AdapterExpirationInfo adapterExpirationInfo = new AdapterExpirationInfo(new ExpirationReason.BlockedByAdQuality(adQualityAdBlockedInfo.getReason()), (extras = adQualityAdBlockedInfo.getExtras()) != null ? MapsKt.toMap(extras) : null);
        ExpirationHolder expirationHolder = findAdapter.expirationListenerHolder;
        AdapterExpirationListener adapterExpirationListener = expirationHolder.listener;
        // With no expiration listener registered yet, the info is parked in pendingInfo instead of
        // being lost. A later block overwrites it, so only the latest is kept.
        if (adapterExpirationListener == null) {
            expirationHolder.pendingInfo = adapterExpirationInfo;
        } else {
            adapterExpirationListener.onExpired(adapterExpirationInfo);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        maxAd.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdClicked");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(findAdapter.placementKey, () -> findAdapter.describe().concat(" onAdClicked"));
        AdapterShowListener adapterShowListener = findAdapter.showListener;
        // When no show listener is set, the click is only logged.
        if (adapterShowListener == null) {
            return;
        }
        adapterShowListener.onClicked();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        maxAd.getClass();
        maxError.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdDisplayFailed");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.error(findAdapter.placementKey, () -> findAdapter.describe() + " onAdDisplayFailed with error: " + AdUtils.formatError(maxError));
        // When creativeJsonEnabled is set, DebugHelper.release() runs here and again in
        // onAdHidden, so it runs whether a show fails or ends normally.
        if (AdUtils.creativeJsonEnabled) {
            DebugHelper.release();
        }
        AdapterShowListener adapterShowListener = findAdapter.showListener;
        if (adapterShowListener == null) {
            return;
        }
        // The MAX error code and message are carried over unchanged into ShowFailed.
        adapterShowListener.onFailedToShow(new AdapterShowError.ShowFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage()));
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        maxAd.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdDisplayed");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(findAdapter.placementKey, () -> findAdapter.describe().concat(" onAdDisplayed"));
        AdapterShowListener adapterShowListener = findAdapter.showListener;
        if (adapterShowListener == null) {
            return;
        }
        adapterShowListener.onShowed();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        maxAd.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdHidden");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(findAdapter.placementKey, () -> findAdapter.describe().concat(" onAdHidden"));
        if (AdUtils.creativeJsonEnabled) {
            DebugHelper.release();
        }
        AdapterShowListener adapterShowListener = findAdapter.showListener;
        if (adapterShowListener == null) {
            return;
        }
        adapterShowListener.onDismissed();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        str.getClass();
        maxError.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdLoadFailed");
        if (findAdapter == null) {
            return;
        }
        // Two log entries are written: detail under the placement key, then the MAX waterfall
        // under the adapters category.
        XMediatorLogger.INSTANCE.info(findAdapter.placementKey, new ActionDispatcher2(5, findAdapter, maxError));
        XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Failed: " + maxError.getWaterfall());
        MaxLoadCallback loadCallback = findAdapter.loadResponder;
        if (loadCallback == null) {
            return;
        }
        // RequestFailed carries the MAX code, the MAX message and the mediated network's own error
        // message.
        loadCallback.onFailed(new AdapterLoadError.RequestFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage(), maxError.getMediatedNetworkErrorMessage()));
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        maxAd.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdLoaded");
        if (findAdapter == null) {
            return;
        }
        String str = findAdapter.placementKey;
        // An ad that MAX reports as loaded but AdUtils.isInvalidAd rejects is turned into a load
        // failure with code 100301 and message "invalid_ad". loadResponder therefore gets onFailed
        // for it and never onLoaded.
        if (AdUtils.isInvalidAd(maxAd)) {
            XMediatorLogger.INSTANCE.error(str, () -> findAdapter.describe() + " - Loaded but ad is invalid: " + AdUtils.bidInfoOf(maxAd));
            MaxLoadCallback loadCallback = findAdapter.loadResponder;
            if (loadCallback == null) {
                return;
            }
            loadCallback.onFailed(new AdapterLoadError.RequestFailed(Integer.valueOf(100301), "invalid_ad", null));
            return;
        }
        XMediatorLogger.INSTANCE.info(str, new com.weldedor.android.xmediator.core.api.ApiArgsFunction(7, findAdapter, maxAd));
        XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Load: " + maxAd.getWaterfall());
        MaxLoadCallback loadCallback = findAdapter.loadResponder;
        if (loadCallback == null) {
            return;
        }
        // Only ads that passed the validity check reach onLoaded.
        loadCallback.onLoaded(maxAd);
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        maxAd.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onAdRevenuePaid");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(findAdapter.placementKey, () -> findAdapter.describe() + " onAdRevenuePaid: " + AdUtils.bidInfoOf(maxAd));
        AdapterImpressionInfo impressionInfo = AdUtils.toImpressionInfo(maxAd);
        // Without creativeJsonEnabled, the impression info from AdUtils.toImpressionInfo is
        // forwarded unchanged.
        if (!AdUtils.creativeJsonEnabled) {
            AdapterShowListener adapterShowListener = findAdapter.showListener;
            if (adapterShowListener == null) {
                return;
            }
            adapterShowListener.onNetworkImpression(impressionInfo);
            return;
        }
        // Otherwise the extras are copied into a new map so that a creative_type tag can be added
        // without touching the original.
        HashMap hashMap = new HashMap(impressionInfo.getExtras());
        CreativeType2 creativeType = ConsentStatusHolder.consentStatus;
        int ordinal = creativeType.ordinal();
        // The tag comes from the ordinal of ConsentStatusHolder.consentStatus: 0 gives "cta", 1
        // gives "nxt", and any other value, such as 2, gives "unk".
        hashMap.put("creative_type", ordinal != 0 ? ordinal != 1 ? "unk" : "nxt" : "cta");
        // The eCPM is kept; only the extras differ from the original info.
        AdapterImpressionInfo adapterImpressionInfo = new AdapterImpressionInfo(impressionInfo.getEcpm(), hashMap);
        AdapterShowListener adapterShowListener = findAdapter.showListener;
        if (adapterShowListener == null) {
            return;
        }
        adapterShowListener.onNetworkImpression(adapterImpressionInfo);
    }

    @Override // com.applovin.mediation.MaxAdExpirationListener
    public final void onExpiredAdReloaded(MaxAd maxAd, MaxAd maxAd2) {
        maxAd.getClass();
        maxAd2.getClass();
        AppLovinInterstitialAdapter findAdapter = (AppLovinInterstitialAdapter) AdUtils.findAdapter(this.adapterStore, this.adKey, "onExpiredAdReloaded");
        if (findAdapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(findAdapter.placementKey, new DispatchingThunk2(findAdapter, 1, maxAd, maxAd2));
        Function1<MaxAd, Unit> expirationResponder = findAdapter.expirationResponder;
        if (expirationResponder == null) {
            return;
        }
        // The replacement ad, which is the second argument, is passed on, not the expired one.
        expirationResponder.invoke(maxAd2);
    }
}
