// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Told when the SDK's session has started.
package com.appsflyer.share;

public interface SessionReadyListener {
    void onSessionReady();
}
