/*
 * Builds these descriptors once, the first time the object is used, and every caller then shares
 * the same instances. Each descriptor's name comes from an AdFormat value's toString, while its
 * category tag is a literal, so either one can change without the other.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * Holds one log descriptor per ad metrics source. Each descriptor pairs the source name with a
 * logging category of its own.
 */
internal object BannerMetricsRegistry {
    val ittMetrics = LogDescriptor(AdFormat.itt.toString(), Category("AD-REPO-METRICS-ITT"))
    val rewardedMetrics = LogDescriptor(AdFormat.rewarded.toString(), Category("AD-REPO-METRICS-REW"))
    val apoMetrics = LogDescriptor(AdFormat.apo.toString(), Category("AD-REPO-METRICS-APO"))
    val bannerPhoneMetrics = LogDescriptor(AdFormat.banPhone.toString(), Category("AD-REPO-METRICS-BAN-PHONE"))
    val bannerTabletMetrics = LogDescriptor(AdFormat.banTablet.toString(), Category("AD-REPO-METRICS-BAN-TABLET"))
    val bannerMrecMetrics = LogDescriptor(AdFormat.banMrec.toString(), Category("AD-REPO-METRICS-BAN-MREC"))
    val bannerAdaptiveMetrics = LogDescriptor(AdFormat.banAdaptive.toString(), Category("AD-REPO-METRICS-BAN-ADAPTIVE"))
    val nativeCompactMetrics = LogDescriptor(AdFormat.nativeCompact.toString(), Category("AD-REPO-METRICS-NAT-C"))
    /**
     * This descriptor takes its name from AdFormat.nativeStandard and logs under
     * AD-REPO-METRICS-NAT-S.
     */
    val nativeSmallMetrics = LogDescriptor(AdFormat.nativeStandard.toString(), Category("AD-REPO-METRICS-NAT-S"))
}
