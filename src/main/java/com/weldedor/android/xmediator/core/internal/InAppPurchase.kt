/*
 * One entry of PurchaseStats' "iap" list. No builder of it is in the build yet, so it carries no
 * fields; they come with the stats' builder.
 */
package com.weldedor.android.xmediator.core.internal

internal class InAppPurchase
