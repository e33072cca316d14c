/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. How a banner view is set up.
 */
package com.applovin.mediation;

public final class MaxAdViewConfiguration {
    private final MaxAdFormat format;

    private MaxAdViewConfiguration(MaxAdFormat format) {
        this.format = format;
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
