/*
 * Keeps process-wide default settings in public static fields, filled once by the static block,
 * and answers event-cap and pacing-delay queries from them. resolveCap reads the sampling of
 * configHolder and picks the cap list for the ad type, and getSleepDuration reads retryPolicy.
 * Both read the static fields at call time, so any later reassignment of a field changes what they
 * return from then on. Callers reach the two interfaces through the shared instance.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class AdConfigDefaults implements EventCapResolver, DelayProvider {
    public static InstanceCachingConfig cache;
    public static EventsConfig configHolder;
    /**
     * The instance is created before the static block assigns the other fields. This does no harm
     * because neither method reads the statics until it is called.
     */
    public static final AdConfigDefaults instance = new AdConfigDefaults();
    public static StatsConfig frequency;
    public static RetryConfig secondaryBackoff;
    public static List networks;
    public static List abTests;
    public static ClientInfo retryPolicy;
    public static RetryConfig primaryBackoff;
    public static InitSettings settings;
    public static AdRepositoryConfig sessionInfo;

    static {
        // One empty list is shared by the batch notifier config, networks and sessionInfo.
        List networks2 = CollectionsKt.emptyList();
        // The events config is built first but is stored in configHolder only as the last step of
        // the block.
        EventsConfig eventsConfig = new EventsConfig(null, new BatchNotifierConfiguration(networks2, 1, 5000L, false));
        retryPolicy = new ClientInfo(5000L, 5000L, 10000L);
        frequency = new StatsConfig(24, 168);
        networks = networks2;
        // Primary and secondary backoff differ only in their first value (5000 vs 2000). Both
        // share 2 and 120000.
        primaryBackoff = new RetryConfig(5000, 2, 120000);
        secondaryBackoff = new RetryConfig(2000, 2, 120000);
        settings = new InitSettings();
        sessionInfo = new AdRepositoryConfig(networks2, null, null, null);
        configHolder = eventsConfig;
    }

    public final EventCap resolveCap(AdType type) {
        // With no sampling, or no caps for the given type, UncappedEvents is returned instead of a
        // ListEventCap.
        EventsSampling sampling = configHolder.sampling;
        if (sampling != null) {
            List caps;
            switch (type) {
                case APP_OPEN:
                    caps = sampling.getAppOpen();
                    break;
                case BANNER:
                    caps = sampling.getBanner();
                    break;
                case INTERSTITIAL:
                    caps = sampling.getInterstitial();
                    break;
                case REWARDED:
                    caps = sampling.getRewarded();
                    break;
                case NATIVE:
                    caps = sampling.getNative();
                    break;
                default:
                    // An AdType value outside these five cases throws NoWhenBranchMatchedException
                    // here. It does not fall back to uncapped events.
                    throw new NoWhenBranchMatchedException();
            }
            if (caps != null) {
                return new ListEventCap(caps);
            }
        }
        return UncappedEvents.INSTANCE;
    }

    /**
     * The pacing sleep the init answer gives (10 s until it does).
     */
    @Override
    public final long getSleepDuration() {
        return retryPolicy.getPacingSleepDuration();
    }
}
