// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Data of a push notification that opened the app.
package com.appsflyer.share;

import java.util.Map;

public final class AFPushData {
    private final String campaign;
    private final String pid;
    private final boolean isRetargeting;
    private final Map<String, Object> additionalParameters;

    public AFPushData(String campaign, String pid, boolean isRetargeting, Map<String, Object> additionalParameters) {
        this.campaign = campaign;
        this.pid = pid;
        this.isRetargeting = isRetargeting;
        this.additionalParameters = additionalParameters;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getPid() {
        return pid;
    }

    public boolean isRetargeting() {
        return isRetargeting;
    }

    public Map<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }
}
