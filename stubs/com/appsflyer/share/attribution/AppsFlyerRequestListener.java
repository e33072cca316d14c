// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Result of a request the SDK sends (start, logEvent).
package com.appsflyer.share.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
