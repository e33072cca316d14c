/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. One loaded ad.
 */
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getCreativeId();

    double getRevenue();

    String getPlacement();

    MaxNativeAd getNativeAd();

    String getRevenuePrecision();

    MaxAdWaterfallInfo getWaterfall();
}
