/*
 * One entry of PurchaseStats' "iap" list. It carries no fields.
 */
package com.weldedor.android.xmediator.core.internal

internal class InAppPurchase
