/*
 * Starts loading fullscreen ads ahead of use. loadEagerAds takes an AdOpportunity and keeps the
 * entries whose format is a FullscreenFormat. For each such entry it picks the EagerAdLoader
 * registered for that format's type and asks it to load every placement of the entry. A supplier
 * gates the whole pass, and each load is logged at debug level before it starts.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import unnamed.EagerLoadLogMessage;

public final class EagerFullscreenLoader {

    public final Function0 killSwitch;

    /**
     * Fixed at construction with three keys; a fullscreen type outside them has no loader and is
     * skipped.
     */
    public final Map loadersByType;

    public EagerFullscreenLoader(Function0 killSwitch, EagerAdLoader incentive, EagerAdLoader interstitial, EagerAdLoader rewarded) {
        killSwitch.getClass();
        incentive.getClass();
        interstitial.getClass();
        rewarded.getClass();
        this.killSwitch = killSwitch;
        this.loadersByType = MapsKt.mapOf(TuplesKt.to(IncentiveAdType.INSTANCE, incentive), TuplesKt.to(InterstitialAdType.INSTANCE, interstitial), TuplesKt.to(RewardedAdType.INSTANCE, rewarded));
    }

    public static final String loadingMessage(AdOpportunityEntry entry, Placement placement) {
        return "Loading eager fullscreen ad: " + entry.format + " placementId=" + placement.placementId;
    }

    public final void loadEagerAds(AdOpportunity adOpportunity) {
        Iterable iterable;
        // Runs only when killSwitch returns true; a null opportunity or a null entries list makes
        // the call a no-op.
        if (((Boolean) this.killSwitch.invoke()).booleanValue() && adOpportunity != null && (iterable = adOpportunity.entries) != null) {
            ArrayList<AdOpportunityEntry> arrayList = new ArrayList<>();
            for (Object obj : iterable) {
                if (((AdOpportunityEntry) obj).format instanceof FullscreenFormat) {
                    arrayList.add((AdOpportunityEntry) obj);
                }
            }
            for (AdOpportunityEntry entry : arrayList) {
                AdFormat adFormat = entry.format;
                adFormat.getClass();
                // The cast holds because only FullscreenFormat entries reach this loop. Example:
                // an entry of interstitial type with two placements yields two load calls on the
                // interstitial loader.
                EagerAdLoader loader = (EagerAdLoader) this.loadersByType.get(((FullscreenFormat) adFormat).type);
                if (loader != null) {
                    for (Placement placement : (List<Placement>) entry.placements) {
                        XMediatorLogger logger = XMediatorLogger.INSTANCE;
                        Category.Companion companion = Category.Companion;
                        String tag = XMediatorLogTag.TAG;
                        companion.getClass();
                        logger.debug_brL6HTI(XMediatorLogTag.TAG, new EagerLoadLogMessage(3, entry, placement));
                        loader.load(placement.placementId);
                    }
                }
            }
        }
    }
}
