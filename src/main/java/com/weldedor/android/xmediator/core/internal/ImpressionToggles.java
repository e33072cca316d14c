/*
 * Decides from XMediatorToggles flags whether impressions of a given kind are enabled for a
 * network.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Locale;

public abstract class ImpressionToggles {
    public static final boolean isImpressionEnabled(XMediatorToggles xMediatorToggles, String network, String name) {
        String networkKey = network.toLowerCase(Locale.ENGLISH);
        boolean allNetworksEnabled = xMediatorToggles.isEnabled("xmediator_all_networks_sdk_" + name + "_impression_enabled");
        boolean networkEnabled = xMediatorToggles.isEnabled("xmediator_" + networkKey + "_sdk_" + name + "_impression_enabled");
        boolean networkDisabled = xMediatorToggles.isEnabled("xmediator_" + networkKey + "_sdk_" + name + "_impression_disabled");
        // A network's disabled flag beats both enables: network "Net" with name "banner" is off
        // when xmediator_net_sdk_banner_impression_disabled is set, even if the all-networks
        // enable is on.
        return (allNetworksEnabled || networkEnabled) && !networkDisabled;
    }
}
