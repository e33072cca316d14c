package com.weldedor.android.xmediator.core.internal

import unnamed.dv2
import unnamed.ke1
import unnamed.mj3
import unnamed.ra1

interface VersionedApi {
    /**
     * The version literal is fixed at compile time and shared by every fetch call.
     */
    @ke1("X-Api-Version: 3")
    @ra1
    suspend fun fetch(
        @mj3 url: String
    ): dv2<PingBody>
}
