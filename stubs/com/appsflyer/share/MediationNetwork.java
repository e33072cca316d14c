// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Mediation network an ad revenue record comes from; value is its name on the wire.
package com.appsflyer.share;

public enum MediationNetwork {
    GOOGLE_ADMOB("google_admob"),
    IRONSOURCE("ironsource"),
    APPLOVIN_MAX("applovin_max"),
    FYBER("fyber"),
    APPODEAL("appodeal"),
    ADMOST("admost"),
    TOPON("topon"),
    TRADPLUS("tradplus"),
    YANDEX("yandex"),
    CHARTBOOST("chartboost"),
    UNITY("unity"),
    CUSTOM_MEDIATION("custom_mediation"),
    DIRECT_MONETIZATION_NETWORK("direct_monetization_network");

    private final String value;

    MediationNetwork(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
