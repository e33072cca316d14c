/*
 * Stand-in for the AppLovin MAX SDK's event service (part of the AppLovinSdk stand-in): the stand-in
 * logs each tracked event.
 */
package com.applovin.sdk;

import android.util.Log;

import java.util.Map;

public final class AppLovinEventService {
    AppLovinEventService() {
    }

    public void trackEvent(String eventName, Map<String, String> parameters) {
        Log.i("AppLovinSdk", "event " + eventName + " " + parameters);
    }
}
