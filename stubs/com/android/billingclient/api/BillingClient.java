// Stand-in for Google Play Billing (a billing service, not available here): only the members the
// game's BillingManager calls. It answers unpaid:
// - The store's catalogue is read from the data file products.json next to this class (shipped in
//   src/main/resources) when the connection starts; product queries answer from it.
// - A purchase flow never takes a payment: the user leaves the purchase sheet, which ends the flow
//   as USER_CANCELED.
// - Purchase queries, consumes and acknowledgements answer from the purchases this client holds. A
//   run has no way to add one: only the package-private purchasesUpdated, which the tests call, does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final String CATALOGUE = "products.json";

    private final PurchasesUpdatedListener listener;
    // Purchases the account holds and has not consumed, paid or pending.
    private final List<Purchase> purchases = new ArrayList<>();
    // Loaded by startConnection; null until then.
    private JSONArray catalogue;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return catalogue != null;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        try (InputStream in = BillingClient.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IOException(CATALOGUE + " not found");
            }
            catalogue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
        } catch (IOException | JSONException e) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE, "Store catalogue unreadable: " + e.getMessage()));
            return;
        }
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    // Each requested product comes back only if the catalogue lists it under the requested type.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            JSONObject entry = catalogueEntry(product.productId);
            if (entry != null && product.productType.equals(entry.optString("type"))) {
                found.add(new ProductDetails(entry));
            }
        }
        detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingFlowParams.ProductDetailsParams product = params.productDetailsParamsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.productDetails.getSubscriptionOfferDetails();
        if (offers != null && !hasOffer(offers, product.offerToken)) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Offer token does not belong to " + product.productDetails.getProductId());
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED,
                "Purchase sheet for " + product.productDetails.getProductId() + " closed without payment"), null);
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : purchases) {
            JSONObject entry = catalogueEntry(purchase.getProducts().get(0));
            if (entry != null && params.productType.equals(entry.optString("type"))) {
                ofType.add(purchase);
            }
        }
        purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), ofType);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        Purchase purchase = paidPurchase(params.purchaseToken);
        if (purchase == null) {
            consumeListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No paid purchase holds this token"), params.purchaseToken);
            return;
        }
        purchases.remove(purchase);
        consumeListener.onConsumeResponse(result(BillingResponseCode.OK, ""), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener acknowledgeListener) {
        Purchase purchase = paidPurchase(params.purchaseToken);
        if (purchase == null) {
            acknowledgeListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No paid purchase holds this token"));
            return;
        }
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            purchases.set(purchases.indexOf(purchase), new Purchase(json.toString(), purchase.getSignature()));
        } catch (JSONException e) {
            acknowledgeListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ERROR, e.getMessage()));
            return;
        }
        acknowledgeListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
    }

    // Test seam: the account receives a purchase made and paid outside this run (only tests do
    // this), and the listener hears of it as the store reports it.
    void purchasesUpdated(Purchase purchase) {
        purchases.add(purchase);
        listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
    }

    private JSONObject catalogueEntry(String productId) {
        for (int i = 0; catalogue != null && i < catalogue.length(); i++) {
            JSONObject entry = catalogue.optJSONObject(i);
            if (entry.optString("productId").equals(productId)) {
                return entry;
            }
        }
        return null;
    }

    private Purchase paidPurchase(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return purchase;
            }
        }
        return null;
    }

    private static boolean hasOffer(List<ProductDetails.SubscriptionOfferDetails> offers, String offerToken) {
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferToken().equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Pending one-time purchases are what a real flow may leave; the stand-in reports those it
        // holds in any case.
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        // The stand-in's connection never drops, so there is nothing to reconnect.
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
