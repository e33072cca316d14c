/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. What initialization completed with.
 */
package com.applovin.sdk;

import java.util.List;

public final class AppLovinSdkConfiguration {
    private final List<String> adUnitIds;

    AppLovinSdkConfiguration(List<String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{adUnitIds=" + adUnitIds + "}";
    }
}
