/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. A filled ad of the stand-in network. It earns no revenue.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import java.util.UUID;

public final class StandInAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String creativeId = UUID.randomUUID().toString();
    private final MaxNativeAd nativeAd;
    private String placement;

    public StandInAd(String adUnitId, MaxAdFormat format, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.nativeAd = nativeAd;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public double getRevenue() {
        // Revenue is always 0.0 in this stub, unlike the SDK, whose MaxAd reports the impression's
        // revenue.
        return 0.0;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    void setPlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public String getRevenuePrecision() {
        // Fixed to "exact" here, while the SDK reports whatever precision the network gives.
        return "exact";
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return new StandInWaterfall(adUnitId);
    }

    @Override
    public String toString() {
        return "MaxAd{" + format + ", adUnitId=" + adUnitId + ", creativeId=" + creativeId + "}";
    }
}
