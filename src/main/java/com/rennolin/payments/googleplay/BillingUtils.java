/*
 * Formats Play Billing purchases and response codes into log-friendly strings and JSON error
 * payloads. DescribePurchases joins one DescribePurchase summary per entry. Each summary combines
 * the first product id, the order id, a state text and a shortened token. The state text sets the
 * library's purchase state beside the state read back from the purchase's original JSON.
 * GetErrorJsonString maps a response code, including three negative local codes, to a fixed
 * description and packs it with caller strings into JSON; every method is static and no state is
 * kept.
 */
package com.rennolin.payments.googleplay;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

public class BillingUtils {
    // These are custom constants. Do not conflict with any documented BillingResponseCodes.
    public static final int PURCHASE_PENDING = -8;
    public static final int PURCHASE_ALREADY_ACKNOWLEDGED = -9;
    /**
     * Each of the three local codes has its own case in GetErrorCodeDescription; a new local code
     * needs a case there too, or it falls through to the unknown-error text.
     */
    public static final int PURCHASE_PROCESSING_ERROR = -10;


    // Returns the first product id of the purchase, or an empty string if there is none.
    public static String GetFirstProductId(Purchase p) {
        String firstProductId;
        // A null purchase, a null product list and an empty list all give the empty string, so
        // callers such as GetProductIds never receive null.
        if (p == null || p.getProducts() == null || p.getProducts().isEmpty()) {
            firstProductId = "";
        } else {
            firstProductId = p.getProducts().get(0);
        }
        return firstProductId;
    }

    // Comma-delimited list of the first product id of each purchase.
    public static String GetProductIds(List<Purchase> purchases) {
        String productIds;
        if (purchases == null || purchases.isEmpty()) {
            productIds = "";
        } else {
            StringBuilder ids = new StringBuilder();
            for (Purchase p : purchases) {
                // The separator goes before every entry but the first, and a purchase with no
                // product still fills a slot, e.g. three purchases where the middle one has none
                // give "a,,c".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(GetFirstProductId(p));
            }
            productIds = ids.toString();
        }
        return productIds;
    }

    // The raw purchase state as reported in the original Purchase JSON, or -1 if absent.
    private static String GetRawPurchaseState(Purchase p) {
        try {
            // Any exception, including unparsable JSON, is caught and yields the placeholder,
            // while a parsable object without the key gives optInt's default, so that case prints
            // "-1".
            final int rawPurchaseState = new JSONObject(p.getOriginalJson())
                .optInt("purchaseState", -1);
            return String.valueOf(rawPurchaseState);
        } catch (Exception ignored) {
            return "<unreadable>";
        }
    }

    // Keeps only the first 8 characters and the length of the token, so it can be logged.
    public static String RedactToken(String token) {
        String redacted;
        if (token == null || token.isEmpty()) {
            redacted = "<none>";
        } else {
            // Tokens shorter than 8 characters are shown whole, e.g. "abc" becomes "abc...(3
            // chars)", and a 40-character token keeps its first 8 and ends with "(40 chars)".
            final int visiblePrefixLen = Math.min(8, token.length());
            redacted = token.substring(0, visiblePrefixLen) + "...(" + token.length() + " chars)";
        }
        return redacted;
    }

    /**
     * Puts the library's state name and number next to the state parsed from the original JSON and
     * the acknowledged flag, so both state sources appear in one line.
     */
    public static String DescribePurchaseState(Purchase purchase) {
        String description;
        if (purchase == null) {
            description = "[No purchase]";
        } else {
            final int purchaseState = purchase.getPurchaseState();
            String stateName;
            switch (purchaseState) {
                case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    stateName = "UNSPECIFIED_STATE";
                    break;
                case Purchase.PurchaseState.PURCHASED:
                    stateName = "PURCHASED";
                    break;
                case Purchase.PurchaseState.PENDING:
                    stateName = "PENDING";
                    break;
                // A state outside the three known constants is still printed with its numeric
                // value beside "unknown".
                default:
                    stateName = "unknown";
                    break;
            }
            description = String.format(
                "state %s (%d), raw json purchaseState %s, acknowledged %b",
                stateName,
                purchaseState,
                GetRawPurchaseState(purchase),
                purchase.isAcknowledged()
            );
        }
        return description;
    }

    /**
     * The full purchase token never enters this text, only RedactToken's prefix and length; a null
     * order id is appended as the text null.
     */
    public static String DescribePurchase(Purchase purchase) {
        String description;
        if (purchase == null) {
            description = "[No purchase]";
        } else {
            final String productId = GetFirstProductId(purchase);
            final String orderId = purchase.getOrderId();
            final String purchaseState = DescribePurchaseState(purchase);
            final String redactedToken = RedactToken(purchase.getPurchaseToken());
            StringBuilder result = new StringBuilder();
            result.append("'").append(productId).append("'")
                .append(", order ").append(orderId)
                .append(", ").append(purchaseState)
                .append(", token ").append(redactedToken);
            description = result.toString();
        }
        return description;
    }

    /**
     * Summaries are joined with "; ", and a null element in the list shows as "[No purchase]" in
     * its slot.
     */
    public static String DescribePurchases(List<Purchase> purchases) {
        String description;
        if (purchases == null || purchases.isEmpty()) {
            description = "[No purchases]";
        } else {
            StringBuilder result = new StringBuilder();
            for (Purchase p : purchases) {
                if (result.length() > 0) {
                    result.append("; ");
                }
                result.append(DescribePurchase(p));
            }
            description = result.toString();
        }
        return description;
    }

    /**
     * Codes without a case give a generic text with the number, e.g. 99 becomes "Error: Unknown
     * error (99)".
     */
    private static String GetErrorCodeDescription(int errorCode) {
        String description;
        switch (errorCode) {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                description = "Error: Service disconnected";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                description = "Error: Feature not supported";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                description = "Error: Service unavailable";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                description = "Error: Billing unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                description = "Error: Item unavailable";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                description = "Error: Developer error";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                description = "Error: Error";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                description = "Error: User canceled";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                description = "Error: Item already owned";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                description = "Error: Item not owned";
                break;
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                description = "Error: Network error";
                break;
            case BillingUtils.PURCHASE_PENDING:
                description = "Error: Purchase is pending payment";
                break;
            case BillingUtils.PURCHASE_ALREADY_ACKNOWLEDGED:
                description = "Error: Purchase was already acknowledged";
                break;
            case BillingUtils.PURCHASE_PROCESSING_ERROR:
                description = "Error: Purchase could not be processed";
                break;
            default:
                description = "Error: " + String.format("Unknown error (%d)",  errorCode);
        }
        return description;
    }

    /**
     * The code is stored as a string, not a number. A null metaData or extraInfo leaves that key
     * out, and a failing put is only logged, so the returned JSON may hold fewer keys.
     */
    public static String GetErrorJsonString(int errorCode, String metaData, String extraInfo) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("errorCode", Integer.toString(errorCode));
            errorJson.put("errorDescription", GetErrorCodeDescription(errorCode));
            errorJson.put("metaData", metaData);
            errorJson.put("extraInfo", extraInfo);
        } catch (Exception e) {
            android.util.Log.e("BillingUtils", "Error parsing the error");
        }
        return errorJson.toString();
    }

    /**
     * Folds the message into extraInfo, e.g. extraInfo "x" and message "m" give "x. Debug Message:
     * m"; a null extraInfo becomes the text null.
     */
    public static String GetErrorJsonString(int errorCode, String metaData, String extraInfo, String message) {
        return GetErrorJsonString(errorCode, metaData, extraInfo + ". Debug Message: " + message);
    }
}
