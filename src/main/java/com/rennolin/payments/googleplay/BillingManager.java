/*
 * Connects an in-app billing bridge to the Google Play Billing library. It builds one
 * BillingClient, keeps it connected, and turns product queries, purchase flows, purchase updates,
 * restores and consumes into callbacks inherited from AAndroidIAB, passing JSON strings for data
 * and errors. Requests for product data, purchases, restores and consumes are each wrapped in a
 * request runnable and a connection-failure runnable and passed to executeServiceRequest. Product
 * detail queries rebuild static id sets guarded by productTypeLock, which purchase handling and
 * restores later read to tell subscriptions from one-time products. init must run before any
 * request, because the client is created there.
 */
package com.rennolin.payments.googleplay;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.rennolin.payments.android.AAndroidIAB;
import com.rennolin.payments.android.PurchasingPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the client's PurchasesUpdatedListener in CreateBillingManager, so purchase-flow
 * outcomes arrive in onPurchasesUpdated rather than as return values of purchase.
 */
public class BillingManager extends AAndroidIAB implements PurchasesUpdatedListener {
	
    /**
     * Created once in CreateBillingManager and reused; every request method dereferences it, so it
     * must be non-null before any of them is called.
     */
    private BillingClient billingClient;
	
	// Product ids split by type, as returned by the last successful product
	// details query.
	//
	// GUARDED BY productTypeLock: written from the product query callback and
	// read from the purchase callback / getPendingPurchases, which can
	// execute on different threads. A product is unknown only if it's
	// present in neither set.
	private static final HashSet<String> inAppProductIds = new HashSet<>(); 
	private static final HashSet<String> subProductIds = new HashSet<>(); 
	private static final Object productTypeLock = new Object();
	
	/**
	 * Returns the live shared set, not a copy; callers must hold getProductTypeLock while reading
	 * it, as getPendingPurchases does when it copies it.
	 */
	public static HashSet getSubProductIds(){
		return subProductIds;
	}

	public static Object getProductTypeLock(){
		return productTypeLock;
	}
		
	/**
	 * TAG is set before the first log call so the creation message and all later messages use the
	 * same tag.
	 */
	public BillingManager(){
		TAG = "GoogleIAB";
		Log.d(TAG,"[BillingManager] Creating instance");
	}
	
    /**
     * Acknowledges a purchase token and reports the outcome through the same consume success and
     * failure callbacks that consumeProduct uses; it does not go through executeServiceRequest, so
     * it relies on the client already being connected.
     */
    private void AcknowledgeToken(String acknowledgeToken){
    	Log.d(TAG,"[BillingManager] Acknowledging subscription purchase, token: " + BillingUtils.RedactToken(acknowledgeToken));        
		AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
		        .setPurchaseToken(acknowledgeToken)
		        .build();
		billingClient.acknowledgePurchase(acknowledgePurchaseParams, 
				new AcknowledgePurchaseResponseListener() {
				   @Override
				   public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
					   Log.d(TAG, String.format("[BillingManager] Acknowledge Response: %d | %s", billingResult.getResponseCode(), BillingUtils.RedactToken(acknowledgeToken)));
					   int responseCode = billingResult.getResponseCode();
	        		   	if (responseCode == BillingClient.BillingResponseCode.OK) {
	        		   		onConsumeProductSuccess();
	        		   	} else {
	        		   		onConsumeProductFail(BillingUtils.GetErrorJsonString(
	        		   				billingResult.getResponseCode(),
	        		   				acknowledgeToken,
	        		   				"[BillingManager] Acknowledging subscription purchase failed.",
	        		   				billingResult.getDebugMessage()));
	        		   	}
				   }
			});
	}

	/**
	 * Builds the client only if none exists, so a repeated init reuses it, but each call still
	 * starts a new connection attempt with no follow-up request.
	 */
	private void CreateBillingManager(){
		Log.d(TAG,"[BillingManager] Creating manager...");
		if (billingClient == null) {
			// Pending purchases are enabled for one-time products, which is why purchases not yet
			// in the PURCHASED state can reach handlePurchase and getPurchasedPurchases;
			// reconnection is left to the library.
			billingClient = BillingClient.newBuilder(activity)
			        .setListener(this)
					.enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
			        .enableAutoServiceReconnection()
			        .build();
		}
		startServiceConnection(null, null);
	}

    /**
     * Consumes one purchase token once the client is connected; both a non-OK consume response and
     * a failed connection setup are reported through onConsumeProductFail with the token included.
     */
    @Override
	public void consumeProduct(String purchaseToken){
		final ConsumeParams consumeParams =
				ConsumeParams.newBuilder()
						.setPurchaseToken(purchaseToken)
						.build();

		// Captured so the failure JSON names the token given by the caller, since the listener's
		// own parameter shadows purchaseToken.
		final String token = purchaseToken;
		Runnable consumeRequest = new Runnable() {
			@Override
			public void run() {
				billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
					@Override
					public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
						int responseCode = billingResult.getResponseCode();
						Log.d(TAG, String.format("[BillingManager] Consume Response: %d | %s",responseCode, BillingUtils.RedactToken(purchaseToken)));
						if (responseCode == BillingClient.BillingResponseCode.OK) {
							onConsumeProductSuccess();
						} else {
							onConsumeProductFail(BillingUtils.GetErrorJsonString(responseCode,
									token,
									"Consuming purchase token",
									billingResult.getDebugMessage()));
						}
					}
				});
			}
		};
		Runnable connectionFailed = new Runnable() {
			@Override
			public void run() {
				// No library response exists at this point, so -1 is passed as the code together
				// with the connection message.
				onConsumeProductFail(BillingUtils.GetErrorJsonString(
						-1,
						token,
						"[BillingManager] Cannot consume purchase, billing service connection could not be established."));
			}
		};
		executeServiceRequest(consumeRequest, connectionFailed);
	}
	
	/**
	 * Splits a comma-separated token list and consumes each token independently, so callers get
	 * one callback per token; for example "t1,t2" gives two consume requests. String.split drops
	 * trailing empty pieces, so "t1," gives one request, while an empty string still gives one
	 * request with an empty token.
	 */
	public void consumeProducts(String purchaseTokens){
		String[] tokens = purchaseTokens.split(",");
		for(String t : tokens){
			consumeProduct(t);
		}
	}

    /**
     * Static accessor used inside the purchase runnable to reach the client of the enclosing
     * instance.
     */
    public static BillingClient getBillingClient(BillingManager instance){
    	return instance.billingClient;
    }
    
    /**
     * Keeps only purchases that are paid for and not yet acknowledged, preserving input order; an
     * empty input gives an empty list. These are what getPendingPurchases hands back for the
     * caller to finish.
     */
    private List<Purchase> getPurchasedPurchases(List<Purchase> purchases){
    	List<Purchase> mPurchases = new ArrayList<Purchase>();
    	for( Purchase purchase : purchases){
    		final String productId = BillingUtils.GetFirstProductId(purchase);
    		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
    		    // Pending payments are not handed over until the payment clears.
    		    Log.w(TAG,"[BillingManager] Not restoring '" + productId + "': purchase is not paid for yet - " + BillingUtils.DescribePurchaseState(purchase) + ".");
    		} else if (purchase.isAcknowledged()) {
    		    // Already acknowledged purchases are not handed over again.
    		    Log.d(TAG,"[BillingManager] Not restoring '" + productId + "': purchase is already acknowledged.");
    		} else {
    		    Log.d(TAG,"[BillingManager] Restoring '" + productId + "': " + BillingUtils.DescribePurchaseState(purchase));
    			mPurchases.add(purchase);
    		}
		}
    	return mPurchases;
    }
	
	/**
	 * Builds one query entry per id, all of the same product type; queryProductDetails calls it
	 * once per type with the same ids, so each id is looked up as both kinds.
	 */
	private QueryProductDetailsParams buildProductDetailsQuery(List<String> ids, String productType){
		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		for(String id : ids){
			productList.add(QueryProductDetailsParams.Product.newBuilder()
					.setProductId(id)
					.setProductType(productType)
					.build());
		}
		return QueryProductDetailsParams.newBuilder().setProductList(productList).build();
	}

	/**
	 * Restores unfinished purchases by querying one-time purchases and then subscriptions,
	 * filtering both through getPurchasedPurchases and reporting them together as one JSON string.
	 */
	@Override
	public void getPendingPurchases(){
		Runnable pendingPurchasesRequest = new Runnable() {
			@Override
			public void run() {
				// In-app purchases are queried first, then subscriptions.
				final List<Purchase> purchasesList = new ArrayList<>();
				QueryPurchasesParams queryInAppPurchaseParams = QueryPurchasesParams.newBuilder()
						.setProductType(BillingClient.ProductType.INAPP).build();
				PurchasesResponseListener queryPurchasesListener = new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
						int responseCode = billingResult.getResponseCode();
						if (responseCode == BillingClient.BillingResponseCode.OK) {
							// The subscription query is only issued after the in-app query
							// succeeded, so the shared list is filled in a fixed order without
							// locking; a failure at either step ends the chain with one
							// onGetPendingPurchasesFailed call.
							purchasesList.addAll(getPurchasedPurchases(purchases));
							QueryPurchasesParams querySubPurchaseParams = QueryPurchasesParams.newBuilder()
									.setProductType(BillingClient.ProductType.SUBS).build();
							PurchasesResponseListener querySubPurchaseListener = new PurchasesResponseListener() {
								@Override
								public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
									int responseCode = billingResult.getResponseCode();
									if (responseCode == BillingClient.BillingResponseCode.OK) {
										purchasesList.addAll(getPurchasedPurchases(purchases));
										// Snapshot the subscription id set taken at
										// product-query time.
										HashSet<String> subProductIdsSnapshot;
										synchronized (getProductTypeLock()) {
											subProductIdsSnapshot = new HashSet<>(getSubProductIds());
										}
										// The copy was taken under the lock and is used after it
										// is released, so PurchasesJSON never reads the shared set
										// while a product query rebuilds it.
										String jsonString = JsonUtils.PurchasesJSON( purchasesList, subProductIdsSnapshot );
										onGetPendingPurchasesSuccess(jsonString);
									} else {
										String errorMessage = BillingUtils.GetErrorJsonString(
												responseCode,
												"",
												"[BillingManager] Subscription purchase result failed.",
												billingResult.getDebugMessage());
										onGetPendingPurchasesFailed(errorMessage);
									}
								}
							};
							billingClient.queryPurchasesAsync(querySubPurchaseParams, querySubPurchaseListener);
						} else {
							String errorMessage = BillingUtils.GetErrorJsonString(
									responseCode,
									"",
									"[BillingManager] In App purchase result failed.",
									billingResult.getDebugMessage());
							onGetPendingPurchasesFailed(errorMessage);
						}
					}
				};
				billingClient.queryPurchasesAsync(queryInAppPurchaseParams, queryPurchasesListener);
			}
		};
		Runnable connectionFailed = new Runnable() {
			@Override
			public void run() {
				onGetPendingPurchasesFailed(BillingUtils.GetErrorJsonString(
						-1,
						"",
						"[BillingManager] Cannot query pending purchases, billing service connection could not be established."));
			}
		};
		executeServiceRequest(pendingPurchasesRequest, connectionFailed);
	}

	/**
	 * Rejects a null or empty id list at once with onGetProductDataFailed, without touching the
	 * client; otherwise it queries details for all ids.
	 */
	@Override
	public void getProductData(final List<String> productIds) {
		if (productIds == null || productIds.isEmpty()) {
			onGetProductDataFailed(BillingUtils.GetErrorJsonString(5, "",
					"[BillingManager] getProductData called with an empty product id list."));
			return;
		}
		// Joined up front so the connection-failure message can name the ids; for example
		// ["a","b"] gives "a,b".
		final String joinedIds = TextUtils.join(",", productIds);
		Runnable querySkuRequest = new Runnable() {
			@Override
			public void run() {
				queryProductDetails(productIds);
			}
		};
		Runnable connectionFailed = new Runnable() {
			@Override
			public void run() {
				onGetProductDataFailed(BillingUtils.GetErrorJsonString(
						-1,
						joinedIds,
						"[BillingManager] Cannot query product details, billing service connection could not be established."));
			}
		};
		executeServiceRequest(querySkuRequest, connectionFailed);
	}
	
	/**
	 * Runs the request directly when the client reports ready; otherwise it starts a new
	 * connection and hands over both runnables, so the request runs after a successful setup or
	 * the failure runnable after a failed one.
	 */
	private void executeServiceRequest(Runnable runnable, Runnable failureRunnable) {
        if (billingClient.isReady()) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            startServiceConnection( runnable, failureRunnable ); 
        }
    }
	
	/**
	 * Turns one updated purchase into one callback: unpaid and already acknowledged purchases fail
	 * with codes -8 and -9, known products succeed with JSON built for their type, unknown
	 * products fail with ITEM_UNAVAILABLE, and any exception fails with -10.
	 */
	private void handlePurchase(final Purchase purchase) {
	    final String productId = BillingUtils.GetFirstProductId(purchase);
	    try {
	        Log.d(TAG,"[BillingManager] Handling purchase of '" + productId + "': " + BillingUtils.DescribePurchaseState(purchase));
	        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
	            // Pending payments are never granted until the payment clears.
	            Log.w(TAG,"[BillingManager] Purchase is pending payment: " + BillingUtils.DescribePurchase(purchase));
	            onPurchaseFailed(BillingUtils.GetErrorJsonString(
	            		-8,
	            		productId,
	            		"[BillingManager] Purchase is pending payment, entitlement is granted once the payment clears.",
	            		BillingUtils.DescribePurchase(purchase)));            
	            return;
	        }
	        if (purchase.isAcknowledged()) {
	            // Guard against duplicate purchase events for an already
	            // handled purchase.
	            Log.w(TAG,"[BillingManager] Purchase is already acknowledged, nothing left to grant: " + BillingUtils.DescribePurchase(purchase));
	            onPurchaseFailed(BillingUtils.GetErrorJsonString(
	            		-9,
	            		productId,
	            		"[BillingManager] Purchase was already acknowledged.",
	            		BillingUtils.DescribePurchase(purchase)));            
	            return;
	        }
	        // Classify the product from the cached details, with the id sets
	        // as a cache-miss fallback.
	        boolean isSubscription;
			boolean isKnownProduct;
			// Cached details win because they carry the product type directly; the id sets are
			// read only when JsonUtils has nothing for this id. Example: an id found only in
			// subProductIds counts as a known subscription, while an id in neither set is unknown.
			ProductDetails details = JsonUtils.getProductDetails(productId);
			if (details != null) {
				isSubscription = BillingClient.ProductType.SUBS.equals(details.getProductType());
				isKnownProduct = true;
			} else {
				// No cached details: fall back to the id sets captured at the
				// last product query.
				synchronized (productTypeLock) {
					isSubscription = subProductIds.contains(productId);
					isKnownProduct = isSubscription || inAppProductIds.contains(productId);
				}
			}
	        if (isKnownProduct){
	        	// This method does not acknowledge or consume the purchase itself; it only hands
	        	// over the success JSON.
	        	final String mJsonMessage = isSubscription ? GetSubscriptionJsonPurchase(purchase) : GetInAppJsonPurchase(purchase);
	        	onPurchaseSuccess(mJsonMessage);	
	        }else{
				Log.e(TAG, "[BillingManager] Purchased product is unknown to this module: " + productId);
				onPurchaseFailure(
						BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
						purchase);	        						
	        }
	    } catch (Exception e) {
	        // Catching here covers JSONException from the JSON builders and runtime failures, so
	        // one bad purchase does not stop the loop in onPurchasesUpdated from handling the
	        // rest.
	        Log.e(TAG, "[BillingManager] Failed to process purchase " + productId, e);
	        onPurchaseFailed(BillingUtils.GetErrorJsonString(
	        		-10,
	        		productId,
	        		"[BillingManager] Failed to process the purchase: " + e,
        			BillingUtils.DescribePurchase(purchase)));	                    
	    }
	}

	/**
	 * Builds the purchase JSON tagged "inapp"; a JSONException propagates to handlePurchase, which
	 * reports it.
	 */
	private String GetInAppJsonPurchase(Purchase purchase) throws JSONException{
		final JSONObject mJsonObj = JsonUtils.GetPurchaseJsonObject( purchase, "inapp" );
		final String mJsonMessage = mJsonObj.toString();
		Log.d(TAG, "[BillingManager] OnInAppPurchaseSucceeded " + BillingUtils.DescribePurchase(purchase));	
		return mJsonMessage;
	}

	/**
	 * Same as the in-app builder but tagged "subs"; chosen by handlePurchase when the product is
	 * classified as a subscription.
	 */
	private String GetSubscriptionJsonPurchase(Purchase purchase) throws JSONException{
		final JSONObject mJsonObj = JsonUtils.GetPurchaseJsonObject( purchase, "subs" );
		final String mJsonMessage = mJsonObj.toString();
		Log.d(TAG, "[BillingManager] OnSubscriptionPurchaseSucceeded " + BillingUtils.DescribePurchase(purchase));
		return mJsonMessage;
	}

    /**
     * Runs the base initialization first, then creates the client and starts connecting; init
     * success or failure is reported later from the connection listener, not from here.
     */
    @Override
    public void init(String arg) {
		super.init(arg);
	
		CreateBillingManager();
    }

	/**
	 * An OK result hands each purchase to handlePurchase; any other code produces one
	 * onPurchaseFailed carrying the product ids and the sub response code in the detail text.
	 */
	@Override
	public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
	    int responseCode = billingResult.getResponseCode();
	    Log.d(TAG, String.format("[BillingManager] Purchases Updated: %d | %s",responseCode, BillingUtils.DescribePurchases(purchases)));
	    if (responseCode == BillingClient.BillingResponseCode.OK) {
	        // An OK result with no list is ignored without any callback.
	        if (purchases == null) return;
	        for (Purchase purchase : purchases) {
	            handlePurchase(purchase);
	        }
	    } else {
	        onPurchaseFailed(BillingUtils.GetErrorJsonString(
	        		responseCode,
	        		BillingUtils.GetProductIds(purchases),
	        		"[BillingManager] Purchase Update failed.",
        			String.format("%s | Sub response code: %d", billingResult.getDebugMessage(), billingResult.getOnPurchasesUpdatedSubResponseCode())));
	        // After the failure is reported, ITEM_ALREADY_OWNED also starts a restore, so the
	        // caller may get both onPurchaseFailed and a later pending-purchases callback for the
	        // same attempt.
	        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
	        	// Query purchases to hand over an unfinished purchase of the
	        	// already owned item.
	            Log.w(TAG,"[BillingManager] Purchase reported as already owned, looking for an unfinished purchase to hand over.");
	            getPendingPurchases();            
	        }
	    }
	}	

	/**
	 * Launches the purchase screen for one product; only launch-time problems are reported here,
	 * while the result of the flow itself arrives in onPurchasesUpdated.
	 */
	@Override
	public void purchase(PurchasingPackage purchasingPackage){
		Runnable purchaseRequest = new Runnable() {
			@Override
			public void run() {
				// Requires details already cached for the id; without them no flow can be built,
				// so it fails with ITEM_UNAVAILABLE before launching anything.
				ProductDetails productDetails = JsonUtils.getProductDetails(purchasingPackage.ProductIdentifier);
				if (productDetails == null) {
					onPurchaseFailed(BillingUtils.GetErrorJsonString(
							BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
							purchasingPackage.ProductIdentifier,
							"[BillingManager] No product details cached for product, getProductData must succeed before purchase."));
					return;
				}
				ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
				BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetails);
				// Subscriptions need an offer token taken from the default offer chosen by
				// JsonUtils; one-time products launch with their details alone.
				if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
					ProductDetails.SubscriptionOfferDetails offer = JsonUtils.GetDefaultSubscriptionOffer(productDetails);
					if (offer == null) {
						// Subscriptions need an offer token, so fail explicitly.
						onPurchaseFailed(BillingUtils.GetErrorJsonString(
								BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
								purchasingPackage.ProductIdentifier,
								"[BillingManager] No subscription offers available for product."));
						return;
					}
					productDetailsParamsBuilder.setOfferToken(offer.getOfferToken());
				}
				productDetailsParamsList.add(productDetailsParamsBuilder.build());
				// The same UserId is sent as both the profile id and the account id.
				BillingFlowParams params = BillingFlowParams.newBuilder()
						.setProductDetailsParamsList(productDetailsParamsList)
						.setObfuscatedProfileId(purchasingPackage.UserId)
						.setObfuscatedAccountId(purchasingPackage.UserId)
						.build();
				BillingResult billingResult = getBillingClient(BillingManager.this).launchBillingFlow(activity, params);
				int responseCode = billingResult.getResponseCode();
				// An OK launch produces no callback here; only a non-OK launch code is reported.
				if (responseCode != BillingClient.BillingResponseCode.OK) {
					onPurchaseFailed(BillingUtils.GetErrorJsonString(
							responseCode,
							purchasingPackage.ProductIdentifier,
							"[BillingManager] There was an error when trying to purchase.",
							billingResult.getDebugMessage()));
				}
			}
		};
		Runnable connectionFailed = new Runnable() {
			@Override
			public void run() {
				onPurchaseFailed(BillingUtils.GetErrorJsonString(
						-1,
						purchasingPackage.ProductIdentifier,
						"[BillingManager] Cannot purchase, billing service connection could not be established."));
			}
		};
		executeServiceRequest(purchaseRequest, connectionFailed);
	}

	/**
	 * Reports setup through onInitSuccess or onInitFailed on every call, including reconnects from
	 * executeServiceRequest, so those callbacks may fire more than once. The optional runnables
	 * run after the matching result; CreateBillingManager passes null for both.
	 */
	private void startServiceConnection(final Runnable runnable, final Runnable failureRunnable) {
	    billingClient.startConnection(new BillingClientStateListener() {
	    	@Override
	        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
	        	int responseCode = billingResult.getResponseCode();
	    	    Log.d(TAG, "[BillingManager] Setup finished. Billing Response code: " + responseCode);
	            if (responseCode == BillingClient.BillingResponseCode.OK) {
	            	onInitSuccess();
	            	if (runnable != null) {
	            		runnable.run();
					}
	            } else {
	            	onInitFailed( BillingUtils.GetErrorJsonString(
            			responseCode, 
            			"", 
            			"[BillingManager] Initialization Failed.", 
            			billingResult.getDebugMessage()));
	            	if (failureRunnable != null) {
	            		failureRunnable.run();
					}
	            }
	        }
	        @Override
	        public void onBillingServiceDisconnected() {
	            // Only logs; the client was built with automatic reconnection, and a request made
	            // while not ready starts its own connection through executeServiceRequest.
	            Log.w(TAG, "[BillingManager] Billing service disconnected, waiting for automatic reconnection.");
	        }
	    });
	}
	
	/**
	 * Issues one INAPP and one SUBS details query for the same ids with a shared listener, merging
	 * both results into one list that is locked because both responses write to it.
	 */
	private void queryProductDetails(final List<String> productIds) {
	    final List<ProductDetails> mProductDetailsList = new ArrayList<>();
	    // One decrementing counter per product type query tracks completion.
	    final AtomicInteger pendingQueries = new AtomicInteger(2); // INAPP + SUBS
	    // Ensures onGetProductDataFailed fires at most once even if both queries fail.
	    final AtomicBoolean failureReported = new AtomicBoolean(false);
	    ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
	        @Override
	        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
	            int responseCode = billingResult.getResponseCode();
	            if (responseCode == BillingClient.BillingResponseCode.OK) {
	                synchronized (mProductDetailsList) {
	                	mProductDetailsList.addAll(queryProductDetailsResult.getProductDetailsList());
					}
	            } else if (failureReported.compareAndSet(false, true)) {
	                onQueryDetailFailed(billingResult, TextUtils.join(",", productIds));
	            }
	            // Only a complete-success result rebuilds the product id sets.
	            if (pendingQueries.decrementAndGet() == 0 && !failureReported.get()) {
	                // Trace: INAPP answers OK and the counter goes from 2 to 1; SUBS answers OK,
	                // the counter reaches 0 with no failure, so this runs once. Had SUBS failed,
	                // one failure callback would be sent and this would never run, leaving the
	                // previous id sets in place.
	                onAllProductQueriesFinished(productIds, mProductDetailsList);
	            }
	        }
	    };
	    // Both queries go out back to back and their responses can come in either order, which is
	    // why completion is counted instead of tied to the second call.
	    billingClient.queryProductDetailsAsync(buildProductDetailsQuery(productIds, BillingClient.ProductType.INAPP), productDetailsResponseListener);
	    billingClient.queryProductDetailsAsync(buildProductDetailsQuery(productIds, BillingClient.ProductType.SUBS), productDetailsResponseListener);
	}
	
	/**
	 * Rebuilds the shared id sets from the merged details and logs each requested id found in
	 * neither set; for example ids [a,b] with details only for a as INAPP give inAppProductIds
	 * {a}, subProductIds {} and a warning for b.
	 */
	private void onAllProductQueriesFinished(List<String> productIds, List<ProductDetails> mProductDetailsList) {
	    synchronized (productTypeLock) {
			// Rebuild the id sets from scratch so a repeated product query
			// can never leave stale entries behind.
			inAppProductIds.clear();
			subProductIds.clear();
			for (ProductDetails productDI : mProductDetailsList) {
				if (BillingClient.ProductType.SUBS.equals(productDI.getProductType())) {
					subProductIds.add(productDI.getProductId());
				} else {
					inAppProductIds.add(productDI.getProductId());
				}
			}
			for(String id : productIds) {
				if (!inAppProductIds.contains(id) && !subProductIds.contains(id)) {
					Log.w(TAG, "[BillingManager] Requested product could not be fetched from Google Play (unknown id or no eligible offer): " + id);
				}
			}
	    }
		// Called after the lock is released, so the sets are fully rebuilt before the caller hears
		// of success.
		onQueryDetailSuccess(mProductDetailsList);
	}

	private void onQueryDetailSuccess(List<ProductDetails> mProductDetailsList) {
		onGetProductDataSuccess( JsonUtils.DetailsJSON( mProductDetailsList ));
	}
	
	/**
	 * Wraps a library failure with the comma-joined ids requested in this query.
	 */
	private void onQueryDetailFailed(BillingResult billingResult, String productIds) {
		onGetProductDataFailed(BillingUtils.GetErrorJsonString(
				billingResult.getResponseCode(),
				productIds,
				"[BillingManager] Query Details Failed.",
				billingResult.getDebugMessage()));
	}

	/**
	 * Reports a purchase failure with the given library code and the purchase's first product id;
	 * handlePurchase uses it for products found in neither the cache nor the id sets.
	 */
	private void onPurchaseFailure(int e, Purchase purchase) {
		final String productId = BillingUtils.GetFirstProductId(purchase);
		onPurchaseFailed(BillingUtils.GetErrorJsonString(
				e,
				productId,
				"[BillingManager] Can't complete the purchase",
				BillingUtils.DescribePurchase(purchase)));
	}

}
