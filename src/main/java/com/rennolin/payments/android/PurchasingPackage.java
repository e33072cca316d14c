/*
 * Pairs a product identifier with a user id, and can build that pair from a JSON object string
 * that has productIdentifier and userId keys.
 */
package com.rennolin.payments.android;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasingPackage {

    public String ProductIdentifier;
    public String UserId;

    public PurchasingPackage(String product, String userId) {
        this.ProductIdentifier = product;
        this.UserId = userId;
    }

    public static PurchasingPackage deserializePurchasingPackage(String jsonData) {
        // These empty defaults are what the result keeps for any field that was not read before
        // parsing failed.
        String userId = "";
        String productIdentifier = "";

        // A malformed string or missing key prints the stack trace instead of throwing. If
        // "userId" is missing, for example, the product is kept and the user id stays empty.
        try {
            JSONObject jObject = new JSONObject(jsonData);
            productIdentifier = jObject.getString("productIdentifier");
            userId = jObject.getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new PurchasingPackage(productIdentifier, userId);
    }
}
