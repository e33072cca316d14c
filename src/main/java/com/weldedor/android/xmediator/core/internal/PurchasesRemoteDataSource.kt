package com.weldedor.android.xmediator.core.internal

/**
 * Sends purchases to the backend through PurchasesApi.
 */
internal class PurchasesRemoteDataSource(internal val api: PurchasesApi, internal val apiResponseHandler: ApiResponseHandler)
