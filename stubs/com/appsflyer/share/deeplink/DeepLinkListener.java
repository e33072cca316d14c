// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Receives the result of resolving a deep link.
package com.appsflyer.share.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
