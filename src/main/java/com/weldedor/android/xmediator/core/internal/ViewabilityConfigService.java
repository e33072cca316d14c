/*
 * Resolves the viewability configuration for an ad from a shared key-to-configuration map, which
 * updateConfigurations replaces as a whole. resolveViewabilityConfig tries keys from network,
 * placement and ad type down to plain defaults, then falls back to a built-in default. Depending
 * on feature toggles, it may then copy the result with one flag forced on. getDefaultConfig uses
 * only the default keys. Because the map is static, an update affects every instance and every
 * later lookup.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ViewabilityConfigService {
    public ViewabilityConfigService() {
        Map map = MapHolder.values;
    }

    /**
     * str2 is checked for null but str is not. A null str reaches "default.".concat(str), which
     * throws NullPointerException, so callers must pass a non-null str.
     */
    public ViewabilityConfiguration resolveViewabilityConfig(AdType adType, MediationKey mediationNetwork, String str, String str2) {
        ViewabilityConfiguration copy;
        adType.getClass();
        mediationNetwork.getClass();
        str2.getClass();
        XMediatorToggles xMediatorToggles = XMediatorToggles.INSTANCE;
        // A hit here returns at once, so the toggle-dependent copy below is never made and the
        // stored configuration comes back unchanged.
        ViewabilityConfiguration viewabilityConfiguration = xMediatorToggles.getViewabilityEarlyFullKeysMatch() ? (ViewabilityConfiguration) MapHolder.values.get(mediationNetwork.getKey() + '.' + str + '.' + adType.getValue()) : null;
        if (viewabilityConfiguration != null) {
            return viewabilityConfiguration;
        }
        // Lookup keys from the most specific to the most generic
        Iterator it = CollectionsKt.listOf(new String[]{mediationNetwork.getKey() + '.' + str + '.' + adType.getValue(), mediationNetwork.getKey() + '.' + str, "default.".concat(str), mediationNetwork.getKey(), "default." + adType.getValue(), "default"}).iterator();
        // For network "n", str "p" and type "banner" the keys tried are n.p.banner, n.p,
        // default.p, n, default.banner and default. The first present entry wins, and DEFAULT is
        // used only when none match.
        while (true) {
            if (!it.hasNext()) {
                viewabilityConfiguration = ViewabilityConfiguration.Companion.getDEFAULT();
                break;
            }
            ViewabilityConfiguration configured = (ViewabilityConfiguration) MapHolder.values.get((String) it.next());
            if (configured != null) {
                viewabilityConfiguration = configured;
                break;
            }
        }
        viewabilityConfiguration.getClass();
        MediationKey x3m = MediationKey.Companion.getX3M();
        boolean forcedExcludeLogicToggleb = true;
        // Only for X3M, or when either toggle is on, does the per-type impression toggle decide;
        // otherwise the flag stays true. Native is always true.
        if (mediationNetwork.equals(x3m) || xMediatorToggles.isEnabled("skip_force_mediation_sdk_impression") || xMediatorToggles.isEnabled("force_mediation_" + mediationNetwork.getKey() + "_sdk_impression_disabled")) {
            // This switch runs only when the condition above holds, and in that case an ad type
            // outside the listed cases throws NoWhenBranchMatchedException.
            switch (adType) {
                case BANNER:
                    forcedExcludeLogicToggleb = ImpressionToggles.isImpressionEnabled(xMediatorToggles, str2, "banner");
                    break;
                case INTERSTITIAL:
                case REWARDED:
                case APP_OPEN:
                    forcedExcludeLogicToggleb = ImpressionToggles.isImpressionEnabled(xMediatorToggles, str2, "fullscreen");
                    break;
                case NATIVE:
                    forcedExcludeLogicToggleb = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // When the flag is true, a new configuration keeps every value but sets the fourth
        // constructor argument to true. When it is false, the looked-up object itself is returned.
        if (forcedExcludeLogicToggleb) {
            long forceInView = viewabilityConfiguration.getTime();
            long forceTime = viewabilityConfiguration.getInterval();
            VisibleArea minVisibleArea = viewabilityConfiguration.getMinVisibleArea();
            boolean forceInView2 = true;
            long viewErrorThreshold = viewabilityConfiguration.getViewErrorThreshold();
            long closeErrorThreshold = viewabilityConfiguration.getCloseErrorThreshold();
            Long iafDelayBetweenAds = viewabilityConfiguration.getIafDelayBetweenAds();
            minVisibleArea.getClass();
            copy = new ViewabilityConfiguration(forceInView, forceTime, minVisibleArea, forceInView2, viewErrorThreshold, closeErrorThreshold, iafDelayBetweenAds);
        } else {
            copy = viewabilityConfiguration;
        }
        return copy;
    }

    public static final String configUpdateMessage(Map map) {
        return "ViewabilityConfigurationService#updateConfigurations: " + map;
    }

    /**
     * The log message is passed as a supplier, so the map is turned into text only if the logger
     * calls it. The map is stored by reference and replaces the previous one for all instances.
     */
    public static void updateConfigurations(Map map) {
        map.getClass();
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getXMediatorCore(Category.Companion), () -> configUpdateMessage(map));
        MapHolder.values = map;
    }

    /**
     * Unlike resolveViewabilityConfig, this ignores network and placement keys and applies no
     * toggle step. It tries default.<type>, then default, then the built-in DEFAULT.
     */
    public ViewabilityConfiguration getDefaultConfig(AdType adType) {
        adType.getClass();
        for (String str : (Iterable<String>) CollectionsKt.listOf(new String[]{"default." + adType.getValue(), "default"})) {
            ViewabilityConfiguration viewabilityConfiguration = (ViewabilityConfiguration) MapHolder.values.get(str);
            if (viewabilityConfiguration != null) {
                return viewabilityConfiguration;
            }
        }
        return ViewabilityConfiguration.Companion.getDEFAULT();
    }
}
