package com.weldedor.android.xmediator.core.internal

/**
 * Retrofit API for purchases (built by ServiceLocator.createPurchasesRemoteDataSource).
 */
internal interface PurchasesApi
