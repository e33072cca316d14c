/*
 * Implements the AppsFlyer subscription purchase event data source interface without declaring any
 * members.
 */
package unnamed;

import com.appsflyer.api.PurchaseClient;

public final class SubscriptionEventSource implements PurchaseClient.SubscriptionPurchaseEventDataSource {}
