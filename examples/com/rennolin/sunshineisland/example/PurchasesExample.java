package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.rennolin.payments.googleplay.BillingManager;

/**
 * Job 1, in-app purchases: the game's shop script creates the billing plug-in once the activity
 * runs and calls it. Every call ends in UnitySendMessage lines to the "IAPManager" object. The Play
 * store stand-in takes no payment, so the purchase ends unpaid and there is nothing to consume.
 */
public class PurchasesExample {
    public static void run(Activity activity) {
        System.out.println("== purchases");
        BillingManager billing = new BillingManager();
        billing.init("IAPManager");
        billing.getProductData("gems_small,island_pass");
        billing.purchase("{\"productIdentifier\":\"gems_small\",\"userId\":\"player-1\"}");
        billing.getPendingPurchases();
        billing.consumeProduct("token-of-an-earlier-purchase");
        billing.consumeProducts("first-token,second-token");
    }
}
