/*
 * Runs BillingManager inside a Robolectric Unity activity and reads its answers from standard
 * output, where each UnitySendMessage line to the Shop object carries a method name and a JSON
 * payload. messages parses and then clears the captured lines. only asserts that exactly one
 * message with the given method arrived and returns its payload. Purchases reach the manager
 * through PaidByTest.deliver, which hands a purchase in a given state to the manager's billing
 * client. The tests check product details, the error codes for unknown, pending and already
 * acknowledged purchases, and that granted purchases stay restorable until consumed.
 */
package com.rennolin.payments.googleplay;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.PaidByTest;
import com.android.billingclient.api.Purchase;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private BillingManager billing;

    @Before
    public void startGame() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        billing = new BillingManager();
        // init sends OnInitializationSuccess; the first test reads it, and the others discard it
        // through messages().
        billing.init("Shop");
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** The messages sent to the "Shop" object since the last call, each as {method, payload}. */
    private List<String[]> messages() {
        List<String[]> messages = new ArrayList<>();
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("UnitySendMessage(Shop, ")) {
                // Strips the prefix and the closing parenthesis, then splits at the first
                // comma-space only, so a JSON payload containing commas stays whole; for example,
                // "UnitySendMessage(Shop, OnPurchaseFailed, {...})" gives {"OnPurchaseFailed",
                // "{...}"}.
                String rest = line.substring("UnitySendMessage(Shop, ".length(), line.length() - 1);
                messages.add(rest.split(", ", 2));
            }
        }
        // Resetting the buffer makes each call return only the messages sent since the previous
        // call.
        printed.reset();
        return messages;
    }

    private JSONObject only(String method) throws Exception {
        List<String[]> messages = messages();
        assertEquals(1, messages.size());
        assertEquals(method, messages.get(0)[0]);
        return new JSONObject(messages.get(0)[1]);
    }

    private Purchase deliver(String productId, int state, boolean acknowledged) throws Exception {
        // Every delivered purchase carries the same account id, player-7, which the grant payload
        // echoes back as userId.
        return PaidByTest.deliver(BillingManager.getBillingClient(billing), productId, "player-7", state, acknowledged);
    }

    @Test
    public void shopCallsAnswerUnpaid() throws Exception {
        assertEquals("OnInitializationSuccess", messages().get(0)[0]);

        billing.getProductData("gems_small,island_pass");
        JSONArray details = only("OnGetProductInfoSuccess").getJSONArray("details");
        assertEquals(2, details.length());
        assertEquals("gems_small", details.getJSONObject(0).getString("productId"));
        // Prices are in micros: 990000 means 0.99 in the product's currency, and 4990000 below
        // means 4.99.
        assertEquals(990000, details.getJSONObject(0).getLong("price_amount_micros"));
        // The subscription is priced by its base offer, not by the free first week.
        assertEquals("subs", details.getJSONObject(1).getString("type"));
        assertEquals(4990000, details.getJSONObject(1).getLong("price_amount_micros"));

        billing.purchase("{\"productIdentifier\":\"gems_small\",\"userId\":\"player-7\"}");
        // A purchase started through purchase() fails here with code 1; grants in these tests come
        // only from deliver.
        assertEquals("1", only("OnPurchaseFailed").getString("errorCode"));

        billing.getPendingPurchases();
        assertEquals(0, only("OnGetPendingPurchasesSuccess").getJSONArray("purchases").length());

        billing.consumeProduct("some-token");
        JSONObject error = only("OnConsumeProductFailed");
        // Consuming a token that was never delivered fails with code 8 and echoes the token as
        // metaData.
        assertEquals("8", error.getString("errorCode"));
        assertEquals("some-token", error.getString("metaData"));
    }

    @Test
    public void productMissingFromCatalogueIsNeitherSoldNorGranted() throws Exception {
        messages();
        billing.getProductData("gems_large,no_such_item");
        JSONArray details = only("OnGetProductInfoSuccess").getJSONArray("details");
        // Only the product that exists is returned; the unknown id is simply left out, with no
        // error.
        assertEquals(1, details.length());
        assertEquals("gems_large", details.getJSONObject(0).getString("productId"));

        billing.purchase("{\"productIdentifier\":\"no_such_item\",\"userId\":\"player-7\"}");
        JSONObject error = only("OnPurchaseFailed");
        assertEquals("4", error.getString("errorCode"));
        assertEquals("no_such_item", error.getString("metaData"));

        // Even a paid purchase is not granted when its product was missing from the fetched
        // details; it fails with the same code 4 as the purchase call.
        deliver("no_such_item", Purchase.PurchaseState.PURCHASED, false);
        assertEquals("4", only("OnPurchaseFailed").getString("errorCode"));
    }

    @Test
    public void pendingOrAcknowledgedPurchaseIsNotGranted() throws Exception {
        billing.getProductData("gems_small");
        messages();

        deliver("gems_small", Purchase.PurchaseState.PENDING, false);
        // A pending purchase fails with -8 and does not appear among pending purchases.
        assertEquals("-8", only("OnPurchaseFailed").getString("errorCode"));
        billing.getPendingPurchases();
        assertEquals(0, only("OnGetPendingPurchasesSuccess").getJSONArray("purchases").length());

        deliver("gems_small", Purchase.PurchaseState.PURCHASED, true);
        // A purchase that arrives already acknowledged fails with -9 rather than being granted
        // again.
        assertEquals("-9", only("OnPurchaseFailed").getString("errorCode"));
    }

    @Test
    public void purchasePaidByTestIsGrantedRestoredAndConsumed() throws Exception {
        billing.getProductData("gems_small,island_pass");
        messages();

        Purchase gems = deliver("gems_small", Purchase.PurchaseState.PURCHASED, false);
        JSONObject granted = only("OnPurchaseSuccess");
        assertEquals("gems_small", granted.getString("productId"));
        assertEquals("inapp", granted.getString("purchaseType"));
        assertEquals("player-7", granted.getString("userId"));
        // signedData is the purchase's original JSON exactly as it was delivered.
        assertEquals(gems.getOriginalJson(), granted.getString("signedData"));
        deliver("island_pass", Purchase.PurchaseState.PURCHASED, false);
        assertEquals("subs", only("OnPurchaseSuccess").getString("purchaseType"));

        billing.getPendingPurchases();
        JSONArray restored = only("OnGetPendingPurchasesSuccess").getJSONArray("purchases");
        assertEquals(2, restored.length());
        // Restored purchases follow delivery order: the consumable first, then the subscription.
        assertEquals(gems.getPurchaseToken(), restored.getJSONObject(0).getString("purchaseToken"));
        assertEquals("subs", restored.getJSONObject(1).getString("purchaseType"));

        // After consumption only the subscription remains among the restored purchases.
        billing.consumeProduct(gems.getPurchaseToken());
        assertEquals("OnConsumeProductSuccess", messages().get(0)[0]);
        billing.getPendingPurchases();
        restored = only("OnGetPendingPurchasesSuccess").getJSONArray("purchases");
        assertEquals(1, restored.length());
        assertEquals("island_pass", restored.getJSONObject(0).getString("productId"));
    }
}
