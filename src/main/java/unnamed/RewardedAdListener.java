/*
 * Bridges AppLovin MAX rewarded-ad callbacks to a RewardedAdLoader's own listeners. Each callback
 * first resolves the loader through AdUtils.findAdapter from registry and adId, and returns
 * silently when none is found. It then logs through suppliers, so message text is built only when
 * the logger invokes them, and forwards the event to the loader's load, show, reward, reload or
 * expiration listener. Each of these listeners is null-checked, and an event with no listener set
 * is dropped, except ad-quality blocks, which are parked in the expiration holder. Display
 * failure, dismissal and load failure release the loader from RewardedAdLoader.Companion before
 * notifying.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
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
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardedAdListener implements MaxRewardedAdListener, MaxAdRevenueListener, MaxAdExpirationListener, AdQualityAdMonitorListener {
    /**
     * Every callback resolves the loader through this holder each time instead of keeping a direct
     * reference, so a loader that is no longer found turns the callback into a no-op.
     */
    public final WeakLoadableHolder registry;
    /**
     * Key used together with registry in every findAdapter lookup.
     */
    public final String adId;

    public RewardedAdListener(WeakLoadableHolder weakLoadableHolder, String string) {
        this.registry = weakLoadableHolder;
        this.adId = string;
    }

    @Override
    public final void onAdBlocked(AdQualityAdInfo adQualityAdInfo, AdQualityAdBlockedInfo adQualityAdBlockedInfo) {
        // The cast assumes findAdapter returns a RewardedAdLoader for this key; any other type
        // throws ClassCastException here.
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdBlocked");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(adLoader.tag, new com.weldedor.android.xmediator.core.internal.DeferredLogSupplier(adLoader, 2, adQualityAdInfo, adQualityAdBlockedInfo));
        ExpirationHolder expirationHolder = adLoader.expirationHolder;
        Map<String, Object> map;
        // The reason comes from the ad-quality block, and the extras are copied with toMap when
        // present, or left null when getExtras returns null.
        AdapterExpirationInfo adapterExpirationInfo = new AdapterExpirationInfo(new ExpirationReason.BlockedByAdQuality(adQualityAdBlockedInfo.getReason()),
                (map = adQualityAdBlockedInfo.getExtras()) != null ? MapsKt.toMap(map) : null);
        AdapterExpirationListener adapterExpirationListener = expirationHolder.listener;
        // With no expiration listener yet, the info is kept in pendingInfo rather than lost; a
        // second block before a listener arrives overwrites the first.
        if (adapterExpirationListener == null) {
            expirationHolder.pendingInfo = adapterExpirationInfo;
            return;
        }
        adapterExpirationListener.onExpired(adapterExpirationInfo);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdClicked");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(adLoader.tag, () -> adLoader.describe().concat(" onAdClicked"));
        AdapterShowListener adapterShowListener = adLoader.showListener;
        if (adapterShowListener == null) return;
        adapterShowListener.onClicked();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdDisplayFailed");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.error(adLoader.tag, () -> adLoader.describe() + " onAdDisplayFailed with error: " + AdUtils.formatError(maxError));
        // The debug helper is released only when AdUtils.creativeJsonEnabled is set, and
        // onAdHidden does the same.
        if (AdUtils.creativeJsonEnabled) {
            DebugHelper.release();
        }
        // The loader is released under its key before the show listener runs, so the listener
        // already sees it removed.
        RewardedAdLoader.Companion.release(adLoader.key, adLoader);
        AdapterShowListener adapterShowListener = adLoader.showListener;
        if (adapterShowListener == null) return;
        // The MAX error code and message are carried into a ShowFailed error for the show
        // listener.
        adapterShowListener.onFailedToShow(new AdapterShowError.ShowFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage()));
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdDisplayed");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(adLoader.tag, (Function0) new DispatchCallable3(adLoader, 16));
        AdapterShowListener adapterShowListener = adLoader.showListener;
        if (adapterShowListener == null) return;
        adapterShowListener.onShowed();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdHidden");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(adLoader.tag, new DeferredActionSupplier(adLoader, 13));
        if (AdUtils.creativeJsonEnabled) {
            DebugHelper.release();
        }
        RewardedAdLoader.Companion.release(adLoader.key, adLoader);
        AdapterShowListener adapterShowListener = adLoader.showListener;
        if (adapterShowListener == null) return;
        adapterShowListener.onDismissed();
    }

    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdLoadFailed");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(adLoader.tag, () -> adLoader.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(maxError));
        // The waterfall is logged under the shared adapters category as well as under the loader's
        // own tag.
        XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Failed: " + maxError.getWaterfall());
        RewardedAdLoader.Companion.release(adLoader.key, adLoader);
        MaxLoadCallback loadCallback = adLoader.loadListener;
        if (loadCallback == null) return;
        // RequestFailed carries the MAX code, its message and the mediated network's message.
        loadCallback.onFailed(new AdapterLoadError.RequestFailed(Integer.valueOf(maxError.getCode()), maxError.getMessage(), maxError.getMediatedNetworkErrorMessage()));
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdLoaded");
        if (adLoader == null) {
            return;
        }
        String string = adLoader.tag;
        // An ad that AdUtils.isInvalidAd rejects is reported to the load listener as a failure
        // with code 100301 and message "invalid_ad", and onLoaded is never called for it.
        boolean bl = AdUtils.isInvalidAd(maxAd);
        if (bl) {
            XMediatorLogger.INSTANCE.error(string, () -> adLoader.describe() + " - Loaded but ad is invalid: " + AdUtils.bidInfoOf(maxAd));
            MaxLoadCallback loadCallback = adLoader.loadListener;
            if (loadCallback == null) return;
            loadCallback.onFailed(new AdapterLoadError.RequestFailed(Integer.valueOf(100301), "invalid_ad", null));
            return;
        }
        XMediatorLogger.INSTANCE.info(string, () -> adLoader.describe() + " - Loaded " + " with bidInfo: " + AdUtils.bidInfoOf(maxAd));
        XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Load: " + maxAd.getWaterfall());
        MaxLoadCallback loadCallback = adLoader.loadListener;
        if (loadCallback == null) return;
        loadCallback.onLoaded(maxAd);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onAdRevenuePaid");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(adLoader.tag, () -> adLoader.describe() + " onAdRevenuePaid: " + AdUtils.bidInfoOf(maxAd));
        // The impression info comes from the MAX ad; it is forwarded unchanged unless
        // creativeJsonEnabled is set.
        AdapterImpressionInfo adapterImpressionInfo = AdUtils.toImpressionInfo(maxAd);
        if (!AdUtils.creativeJsonEnabled) {
            AdapterShowListener adapterShowListener = adLoader.showListener;
            if (adapterShowListener == null) return;
            adapterShowListener.onNetworkImpression(adapterImpressionInfo);
            return;
        }
        // The extras are copied into a mutable map so a key can be added without changing the
        // original impression info.
        HashMap hashMap = new HashMap<>(adapterImpressionInfo.getExtras());
        int ordinal = ConsentStatusHolder.consentStatus.ordinal();
        // The consent status ordinal picks the tag: 0 gives "cta", 1 gives "nxt", and any other
        // value, for example 2, gives "unk".
        hashMap.put("creative_type", ordinal != 0 ? ordinal != 1 ? "unk" : "nxt" : "cta");
        XMediatorLogger.INSTANCE.debug(adLoader.tag, () -> adLoader.describe() + " impression extras: " + hashMap);
        AdapterShowListener adapterShowListener = adLoader.showListener;
        if (adapterShowListener == null) return;
        // A new impression info keeps the original eCPM and carries the extended extras.
        adapterShowListener.onNetworkImpression(new AdapterImpressionInfo(adapterImpressionInfo.getEcpm(), hashMap));
    }

    @Override
    public final void onExpiredAdReloaded(MaxAd maxAd, MaxAd maxAd2) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onExpiredAdReloaded");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(adLoader.tag, () -> adLoader.describe() + " onExpiredAdReloaded: " + AdUtils.bidInfoOf(maxAd) + " -> " + AdUtils.bidInfoOf(maxAd2));
        Function1<? super MaxAd, Unit> reloadCallback = adLoader.reloadCallback;
        if (reloadCallback == null) return;
        // Only the replacement ad, the second argument, reaches the reload callback; the expired
        // ad is used only in the log line.
        reloadCallback.invoke(maxAd2);
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        RewardedAdLoader adLoader = (RewardedAdLoader)AdUtils.findAdapter(this.registry, this.adId, "onUserRewarded");
        if (adLoader == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug(adLoader.tag, () -> adLoader.describe().concat(" onUserRewarded"));
        RewardListener rewardListener = adLoader.rewardListener;
        if (rewardListener == null) return;
        // The reward listener gets no reward details; the MaxReward argument is not passed on.
        rewardListener.onEarnReward();
    }
}
