// Stand-in for Google Play Billing (a billing service, not available here): only the members the
// game's BillingManager calls. See BillingClient for how the stand-in answers.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One product of the catalogue file, as the store lists it.
 */
public final class ProductDetails {
    private final JSONObject entry;

    ProductDetails(JSONObject entry) {
        this.entry = entry;
    }

    public String getProductId() {
        return entry.optString("productId");
    }

    public String getProductType() {
        return entry.optString("type");
    }

    public String getTitle() {
        return entry.optString("title");
    }

    public String getDescription() {
        return entry.optString("description");
    }

    // Only one-time products carry a one-time offer.
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(getProductType()) ? new OneTimePurchaseOfferDetails(entry) : null;
    }

    // Only subscriptions carry subscription offers.
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(getProductType())) {
            return null;
        }
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        JSONArray entries = entry.optJSONArray("offers");
        for (int i = 0; entries != null && i < entries.length(); i++) {
            offers.add(new SubscriptionOfferDetails(getProductId(), entries.optJSONObject(i)));
        }
        return offers;
    }

    // Prices are kept in micros of their currency and formatted for the device's locale.
    static String formatPrice(JSONObject price) {
        // The price string is built here from micros in the device's default locale, and a missing
        // or unknown currency code makes Currency.getInstance throw, whereas Play Billing returns
        // a price string the store has already formatted.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(price.optString("priceCurrencyCode")));
        return format.format(price.optLong("priceAmountMicros") / 1_000_000.0);
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject price;

        OneTimePurchaseOfferDetails(JSONObject price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return formatPrice(price);
        }

        public String getPriceCurrencyCode() {
            return price.optString("priceCurrencyCode");
        }

        public long getPriceAmountMicros() {
            return price.optLong("priceAmountMicros");
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;
        private final JSONObject offer;

        SubscriptionOfferDetails(String productId, JSONObject offer) {
            this.productId = productId;
            this.offer = offer;
        }

        // The base offer has no id.
        public String getOfferId() {
            return offer.has("offerId") ? offer.optString("offerId") : null;
        }

        public String getOfferToken() {
            // The token is made from the product id and offer id, whereas Play Billing issues an
            // opaque token that must be handed back unchanged to the purchase flow.
            return productId + ":" + offer.optString("offerId", "base");
        }

        public PricingPhases getPricingPhases() {
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray entries = offer.optJSONArray("phases");
            for (int i = 0; entries != null && i < entries.length(); i++) {
                phases.add(new PricingPhase(entries.optJSONObject(i)));
            }
            return new PricingPhases(phases);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final JSONObject price;

        PricingPhase(JSONObject price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return formatPrice(price);
        }

        public String getPriceCurrencyCode() {
            return price.optString("priceCurrencyCode");
        }

        public long getPriceAmountMicros() {
            return price.optLong("priceAmountMicros");
        }
    }
}
