// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// A resolved deep link: the parameters of the click that opened the app.
package com.appsflyer.share.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }
}
