/*
 * Turns Play Billing product details and purchases into JSON strings, caching product details by
 * id. DetailsJSON stores each product in a static concurrent map and emits one price entry per
 * product. PurchasesJSON labels each purchase's type from that cache first, then from the caller's
 * subscription id set, and getProductDetails reads the same cache. Details fetched earlier
 * therefore decide the type of purchases converted later. Entries that fail to convert are logged
 * and left out rather than failing the whole result.
 */
package com.rennolin.payments.googleplay;

import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils
{
    private final static String TAG = "GoogleIAB";

    /**
     * Shared by all calls and threads, filled only by DetailsJSON and never cleared; a product id
     * seen again replaces its earlier details.
     */
    private static Map<String, ProductDetails> mProductDetailsMap = new ConcurrentHashMap<>();

    public JsonUtils()
    {

    }

    public static String DetailsJSON(List<ProductDetails> details)
    {
        JSONArray productDetails = new JSONArray();
        // Build one JSON entry per product and remember its details for later lookups.
        for (ProductDetails product : details)
        {
            // Cached before conversion, so a product whose JSON fails is still found by
            // getProductDetails and GetProductType.
            mProductDetailsMap.put(product.getProductId(), product);

            try
            {
                JSONObject productDetail = GetProductDetailsJsonObject(product);
                productDetails.put(productDetail);
                Log.d(TAG, "[JsonUtils] product: " + productDetail);
            }
            catch (Exception e)
            {
                // A product whose details could not be read is left out of the response.
                Log.e(TAG, "[JsonUtils] Product details of '" + product.getProductId()
                    + "' could not be converted and will be missing for the game.", e);
            }
        }

        // Wraps the array as {"details": [...]}; an empty input list gives an empty array, not an
        // error.
        JSONObject data = new JSONObject();
        try
        {
            data.put("details", productDetails);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return data.toString();
    }

    // Returns the base subscription offer (no OfferId), else the first offer, or null
    // if the product has no subscription offers.
    public static SubscriptionOfferDetails GetDefaultSubscriptionOffer(ProductDetails productDetails)
    {
        List<SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty())
        {
            return null;
        }

        // Prefer the base offer (no OfferId), otherwise take the first one.
        for (SubscriptionOfferDetails offer : offers)
        {
            if (offer.getOfferId() == null)
            {
                return offer;
            }
        }

        return offers.get(0);
    }

    // Builds the price JSON object for one product. Throws if a subscription carries no offers.
    public static JSONObject GetProductDetailsJsonObject(ProductDetails productDetails)
        throws Exception
    {
        JSONObject productDetail = new JSONObject();
        productDetail.put("productId", productDetails.getProductId());
        productDetail.put("type", productDetails.getProductType());
        productDetail.put("title", productDetails.getTitle());
        productDetail.put("description", productDetails.getDescription());

        // Product types other than INAPP and SUBS get only the four common fields and no price
        // keys.
        if (productDetails.getProductType().equals(BillingClient.ProductType.INAPP))
        {
            // Any exception thrown while reading this offer propagates, and DetailsJSON then
            // leaves the product out.
            OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
            productDetail.put("price", offer.getFormattedPrice());
            productDetail.put("price_currency_code", offer.getPriceCurrencyCode());
            productDetail.put("price_amount_micros", offer.getPriceAmountMicros());
        }
        else if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS))
        {
            SubscriptionOfferDetails offer = GetDefaultSubscriptionOffer(productDetails);
            if (offer == null) {
                throw new Exception("No subscription offers available for product "
                    + productDetails.getProductId());
            }

            // The first pricing phase of the chosen offer supplies the price, so an offer that
            // opens with an introductory phase reports that phase; micros are millionths of the
            // currency unit, e.g. 1990000 for 1.99.
            ProductDetails.PricingPhase price = offer.getPricingPhases().getPricingPhaseList().get(0);
            productDetail.put("price", price.getFormattedPrice());
            productDetail.put("price_currency_code", price.getPriceCurrencyCode());
            productDetail.put("price_amount_micros", price.getPriceAmountMicros());
        }

        return productDetail;
    }

    // Resolves the BillingClient.ProductType for a product id.
    // 1. Prefer the type from the cached product details.
    // 2. Fall back to the caller-provided set of subscription product ids.
    // 3. Default to INAPP.
    private static String GetProductType(String productId, HashSet<String> subsProductIds)
    {
        ProductDetails productDetails = mProductDetailsMap.get(productId);
        if (productDetails != null)
        {
            return productDetails.getProductType();
        }

        // Reached only for ids missing from the cache, and then subsProductIds must not be null.
        if (subsProductIds.contains(productId))
        {
            return BillingClient.ProductType.SUBS;
        }

        return BillingClient.ProductType.INAPP;
    }

    /**
     * The purchase must not be null, since its order id is read directly. A missing order id or
     * profile id becomes an empty string, so every key is always present.
     */
    public static JSONObject GetPurchaseJsonObject(Purchase p, String purchaseType)
                    throws JSONException
    {
        String productId = BillingUtils.GetFirstProductId(p);
        String orderId = p.getOrderId();
        if (orderId == null) {
            // Fall back to an empty order id, but log it.
            Log.w(TAG, "[JsonUtils] Purchase of '" + productId
            + "' has no order id (purchase state " + p.getPurchaseState() + ").");
            orderId = "";
        }
        // A missing obfuscated profile id is logged and sent as an empty string.
        String obfuscatedProfileId = null;
        AccountIdentifiers accountIdentifiers = p.getAccountIdentifiers();
        if (accountIdentifiers != null)
        {
            obfuscatedProfileId = accountIdentifiers.getObfuscatedProfileId();
        }
        if (obfuscatedProfileId == null) {
            Log.w(TAG, "[JsonUtils] Purchase of '" + productId
            + "' carries no obfuscated profile id.");
            obfuscatedProfileId = "";
        }

        JSONObject purchaseEntry = new JSONObject();
        purchaseEntry.put("orderId", orderId);
        // signedData holds the purchase's original JSON and signature its signature, both passed
        // on unchanged.
        purchaseEntry.put("signedData", p.getOriginalJson());
        purchaseEntry.put("packageName", p.getPackageName());
        purchaseEntry.put("purchaseTime", p.getPurchaseTime());
        purchaseEntry.put("purchaseToken", p.getPurchaseToken());
        purchaseEntry.put("signature", p.getSignature());
        purchaseEntry.put("productId", productId);
        purchaseEntry.put("purchaseType", purchaseType);
        purchaseEntry.put("userId", obfuscatedProfileId);
        return purchaseEntry;
    }

    public static String PurchasesJSON(List<Purchase> purchases, HashSet<String> subsProductIds)
    {
        // One array entry per restored purchase.
        JSONArray purchaseEntries = new JSONArray();
        for (Purchase p : purchases)
        {
            String productId = BillingUtils.GetFirstProductId(p);
            try
            {
                // The cached product type wins over the subscription id set, so a product seen by
                // DetailsJSON is labelled by its details even if the set disagrees.
                purchaseEntries.put(GetPurchaseJsonObject(p, GetProductType(productId, subsProductIds)));
                Log.d(TAG, "[JsonUtils] restored purchase: "
                + BillingUtils.DescribePurchase(p));
            }
            catch (Exception e)
            {
                // A purchase that cannot be converted is left out and logged.
                Log.e(TAG, "[JsonUtils] Purchase of '" + productId
                + "' could not be converted and is missing from the restored purchases.", e);
            }
        }

        // The result is {"purchases": [...]}, with one entry per purchase that converted.
        JSONObject data = new JSONObject();
        try
        {
            data.put("purchases", purchaseEntries);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * Returns null for any id not cached by an earlier DetailsJSON call.
     */
    public static ProductDetails getProductDetails(String productId)
    {
        return mProductDetailsMap.get(productId);
    }

}
