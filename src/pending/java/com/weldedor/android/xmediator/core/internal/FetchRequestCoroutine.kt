package com.weldedor.android.xmediator.core.internal

internal suspend fun FetchRequestCoroutine(
    source: IafFullscreenAdRepository,
    request: AdLoadData,
) {
    // Only the request's placement is passed on; other AdLoadData fields are not read here.
    source.delegate.fill(request.placement)
}
