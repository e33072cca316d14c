package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;

import unnamed.EmptyList;
import unnamed.WhenMappingErrors;

/**
 * Process-wide defaults. The static fields are not final, so other code can replace them, and
 * resolveCap reads configHolder on every call.
 */
public final class AdConfigDefaults implements EventCapResolver {
    public static InstanceCachingConfig cache;
    public static EventsConfig configHolder;
    public static final AdConfigDefaults instance = new AdConfigDefaults();
    public static FrequencyWindow frequency;
    public static BackoffConfig secondaryBackoff;
    public static List networks;
    public static List pending;
    public static RetryPolicy retryPolicy;
    public static BackoffConfig primaryBackoff;
    public static InitSettings settings;
    public static AdRepositoryConfig sessionInfo;

    static {
        EmptyList networks2 = EmptyList.INSTANCE;
        EventsConfig eventsConfig = new EventsConfig(null, new BatchNotifierConfiguration(networks2, 1, 5000L, false));
        retryPolicy = new RetryPolicy(5000L, 5000L, 10000L);
        frequency = new FrequencyWindow(24, 168);
        networks = networks2;
        // Primary and secondary backoff differ only in their first value (5000 vs 2000). Both
        // share 2.0f and 120000.
        primaryBackoff = new BackoffConfig(5000, 2.0f, 120000);
        secondaryBackoff = new BackoffConfig(2000, 2.0f, 120000);
        settings = new InitSettings(null, null, null, null, false, false, 63, null);
        sessionInfo = new AdRepositoryConfig(networks2, null, null, null);
        configHolder = eventsConfig;
    }

    public final EventCap resolveCap(AdType type) {
        // With no sampling, or no caps for the given type, a CacheConfig is returned instead of a
        // ListEventCap.
        EventsSampling sampling = configHolder.sampling;
        if (sampling != null) {
            List caps;
            switch (type) {
                case APP_OPEN:
                    caps = sampling.appOpenCaps;
                    break;
                case BANNER:
                    caps = sampling.bannerCaps;
                    break;
                case INTERSTITIAL:
                    caps = sampling.interstitialCaps;
                    break;
                case REWARDED:
                    caps = sampling.rewardedCaps;
                    break;
                case NATIVE:
                    caps = sampling.nativeCaps;
                    break;
                default:
                    WhenMappingErrors.noBranchMatched();
                    return null;
            }
            if (caps != null) {
                return new ListEventCap(caps);
            }
        }
        return new CacheConfig();
    }
}
