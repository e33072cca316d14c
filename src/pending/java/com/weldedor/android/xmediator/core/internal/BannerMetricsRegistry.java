package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

/**
 * Holds one log descriptor per ad metrics source. Each descriptor pairs the source name with a
 * logging category of its own.
 */
public abstract class BannerMetricsRegistry {

    static {
        MetricsLogging logging = MetricsLogging.INSTANCE;
    }

    public static final LogDescriptor ittMetrics = new LogDescriptor(AdMetricsSource.INTERSTITIAL.toString(), Category.constructor_impl("AD-REPO-METRICS-ITT"));
    public static final LogDescriptor rewardedMetrics = new LogDescriptor(AdMetricsSource.REWARDED.toString(), Category.constructor_impl("AD-REPO-METRICS-REW"));
    public static final LogDescriptor apoMetrics = new LogDescriptor(AdMetricsSource.APP_OPEN.toString(), Category.constructor_impl("AD-REPO-METRICS-APO"));
    public static final LogDescriptor bannerPhoneMetrics = new LogDescriptor(AdMetricsSource.BANNER_PHONE.toString(), Category.constructor_impl("AD-REPO-METRICS-BAN-PHONE"));
    public static final LogDescriptor bannerTabletMetrics = new LogDescriptor(AdMetricsSource.BANNER_TABLET.toString(), Category.constructor_impl("AD-REPO-METRICS-BAN-TABLET"));
    public static final LogDescriptor bannerMrecMetrics = new LogDescriptor(AdMetricsSource.BANNER_MREC.toString(), Category.constructor_impl("AD-REPO-METRICS-BAN-MREC"));
    public static final LogDescriptor bannerAdaptiveMetrics = new LogDescriptor(AdMetricsSource.BANNER_ADAPTIVE.toString(), Category.constructor_impl("AD-REPO-METRICS-BAN-ADAPTIVE"));
    public static final LogDescriptor nativeCompactMetrics = new LogDescriptor(AdMetricsSource.NATIVE_COMPACT.toString(), Category.constructor_impl("AD-REPO-METRICS-NAT-C"));
    public static final LogDescriptor nativeSmallMetrics = new LogDescriptor(AdMetricsSource.NATIVE_SMALL.toString(), Category.constructor_impl("AD-REPO-METRICS-NAT-S"));
}
