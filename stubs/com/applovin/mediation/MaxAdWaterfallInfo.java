/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): the waterfall an ad
 * or error came from, which the xmediator MAX adapters only print.
 */
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
}
