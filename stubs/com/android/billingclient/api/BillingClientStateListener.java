// Stand-in for Google Play Billing (a billing service, not available here): only the members the
// game's BillingManager calls. See BillingClient for how the stand-in answers.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
