/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. The reward of a rewarded ad.
 */
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
