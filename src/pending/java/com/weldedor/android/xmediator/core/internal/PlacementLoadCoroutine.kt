/*
 * Runs AdapterLoadWithTimeout for every partner concurrently and returns the results in input
 * order. If any call fails, coroutineScope cancels the rest and rethrows the failure.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun loadAll(items: ArrayList<AdPartner>, loader: ServerBidParamsFetcher) = coroutineScope {
    items
        .map {
            async {
                AdapterLoadWithTimeout(loader, it)
            }
        }
        .awaitAll()
}
