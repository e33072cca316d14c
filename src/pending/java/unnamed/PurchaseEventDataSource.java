/*
 * Empty implementation of the in-app purchase event data source interface.
 */
package unnamed;

import com.appsflyer.api.PurchaseClient;

public final class PurchaseEventDataSource implements PurchaseClient.InAppPurchaseEventDataSource {
}
