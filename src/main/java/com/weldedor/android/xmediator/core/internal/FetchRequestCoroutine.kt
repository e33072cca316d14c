package com.weldedor.android.xmediator.core.internal

internal suspend fun FetchRequestCoroutine(
    source: IafFullscreenAdRepository,
    request: AdLoadData,
) {
    // Only the request's placement is passed on; other AdLoadData fields are not read here. The
    // placement asked for may load (a lazy one is enabled) and the format's cache is filled.
    source.placementStatus.enqueueTask(request.placement)
}
