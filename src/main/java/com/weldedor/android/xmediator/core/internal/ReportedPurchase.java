/*
 * Immutable record of one purchase: ids, amount with currency, product SKU and name, and a numeric
 * timestamp; toString prints it for logs.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ReportedPurchase {
    public final String purchaseId;
    public final String sessionId;
    public final long timestamp;
    public final double amount;
    public final String currency;
    public final String sku;
    public final String productName;

    public ReportedPurchase(String purchaseId, String sessionId, long date, double amount, String currency, String sku, String productName) {
        this.purchaseId = purchaseId;
        this.sessionId = sessionId;
        // Taken from the constructor's date parameter and printed under the label "date".
        this.timestamp = date;
        this.amount = amount;
        this.currency = currency;
        this.sku = sku;
        this.productName = productName;
    }

    /**
     * Labels differ from the field names: purchaseId prints as "id" and productName as "name". An
     * amount of 3 prints as "3.0" because it is a double, giving for example
     * "ReportedPurchase(id=p1, sessionId=s1, date=1000, amount=3.0, currency=USD, sku=gem,
     * name=Gems)".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ReportedPurchase(id=");
        builder.append(purchaseId);
        builder.append(", sessionId=");
        builder.append(sessionId);
        builder.append(", date=");
        builder.append(timestamp);
        builder.append(", amount=");
        builder.append(amount);
        builder.append(", currency=");
        builder.append(currency);
        builder.append(", sku=");
        builder.append(sku);
        builder.append(", name=");
        builder.append(productName);
        builder.append(')');
        return builder.toString();
    }
}
