/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. What the SDK is initialized with.
 */
package com.applovin.sdk;

import java.util.Collections;
import java.util.List;

public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;
    private final String pluginVersion;
    private final List<String> testDeviceAdvertisingIds;
    private final List<String> adUnitIds;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        this.sdkKey = builder.sdkKey;
        this.mediationProvider = builder.mediationProvider;
        this.pluginVersion = builder.pluginVersion;
        this.testDeviceAdvertisingIds = builder.testDeviceAdvertisingIds;
        this.adUnitIds = builder.adUnitIds;
    }

    public static Builder builder(String sdkKey) {
        return new Builder(sdkKey);
    }

    /**
     * Package-private in this stub, unlike the SDK, where getSdkKey and getAdUnitIds are public;
     * the stub also keeps no getter for the provider, plugin version or test device ids.
     */
    String getSdkKey() {
        return sdkKey;
    }

    List<String> getAdUnitIds() {
        return adUnitIds;
    }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;
        private String pluginVersion;
        private List<String> testDeviceAdvertisingIds = Collections.emptyList();
        private List<String> adUnitIds = Collections.emptyList();

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public Builder setPluginVersion(String pluginVersion) {
            this.pluginVersion = pluginVersion;
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> ids) {
            this.testDeviceAdvertisingIds = ids;
            return this;
        }

        public Builder setAdUnitIds(List<String> adUnitIds) {
            this.adUnitIds = adUnitIds;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
