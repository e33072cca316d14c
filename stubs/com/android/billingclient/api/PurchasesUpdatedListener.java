// Stand-in for Google Play Billing (a billing service, not available here): only the members the
// game's BillingManager calls. See BillingClient for how the stand-in answers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
