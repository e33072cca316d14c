/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. Settings the adapters apply to the SDK.
 */
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();
    private String userIdentifier;
    private boolean creativeDebuggerEnabled;
    private boolean verboseLogging;
    private boolean muted;
    private boolean failAdDisplayIfDontKeepActivities = true;

    AppLovinSdkSettings() {
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }

    public void setVerboseLogging(boolean enabled) {
        this.verboseLogging = enabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setShouldFailAdDisplayIfDontKeepActivitiesIsEnabled(boolean enabled) {
        this.failAdDisplayIfDontKeepActivities = enabled;
    }
}
