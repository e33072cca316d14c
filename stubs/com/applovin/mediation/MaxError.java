/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. Why a load or show failed.
 */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    String getMediatedNetworkErrorMessage();

    MaxAdWaterfallInfo getWaterfall();
}
