/*
 * Waits until the loader is ready, attaches the stored user context if there is one, then asks the
 * repository for a waterfall.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun WaterfallLoader.nextWaterfall(params: WaterfallParams) = run {
    awaitReady()
    val userContext = userContextRepository?.current()?.let { context ->
        UserContextDto(context.entries.map { it.toDto() })
    }
    repository.find(WaterfallQueryMapper.map(params, userContext))
}
