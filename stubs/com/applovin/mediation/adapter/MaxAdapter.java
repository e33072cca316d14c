/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. The state a network adapter reports.
 */
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_FAILURE,
    }
}
