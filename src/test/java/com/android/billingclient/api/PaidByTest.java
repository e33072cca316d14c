package com.android.billingclient.api;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test-only hook: hands the Play store stand-in a purchase that was made outside the run, paid or
 * pending, and lets the client's listener hear of it as the store would report it. Runs have no
 * such way; the stand-in never completes a purchase as paid by itself.
 */
public final class PaidByTest {
    private PaidByTest() {
    }

    public static Purchase deliver(BillingClient client, String productId, String userId, int purchaseState, boolean acknowledged) throws JSONException {
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject()
                .put("orderId", "GPA.test-" + token.substring(0, 8))
                .put("packageName", RuntimeEnvironment.getApplication().getPackageName())
                .put("productIds", new JSONArray().put(productId))
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", purchaseState)
                .put("purchaseToken", token)
                .put("acknowledged", acknowledged)
                .put("obfuscatedProfileId", userId);
        Purchase purchase = new Purchase(json.toString(), "signed-by-test");
        client.purchasesUpdated(purchase);
        return purchase;
    }
}
