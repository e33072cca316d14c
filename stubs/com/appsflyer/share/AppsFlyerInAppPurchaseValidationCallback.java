// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Result of validateAndLogInAppPurchase.
package com.appsflyer.share;

import java.util.Map;

public interface AppsFlyerInAppPurchaseValidationCallback {
    void onInAppPurchaseValidationFinished(Map<String, Object> result);

    void onInAppPurchaseValidationError(Map<String, Object> error);
}
