/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): the one-network
 * waterfall of the stand-in's ads and errors.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdWaterfallInfo;

final class StandInWaterfall implements MaxAdWaterfallInfo {
    private final String adUnitId;

    StandInWaterfall(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "MaxAdWaterfallInfo{name=stand-in, adUnitId=" + adUnitId + "}";
    }
}
