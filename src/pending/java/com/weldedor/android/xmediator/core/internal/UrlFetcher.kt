package com.weldedor.android.xmediator.core.internal

import unnamed.dv2
import unnamed.mj3
import unnamed.ra1

internal interface UrlFetcher {
    /**
     * Suspends, so it can only be called from a coroutine or another suspend function.
     */
    @ra1
    suspend fun fetch(@mj3 url: String): dv2<CdnConfigurationDTO>?
}
