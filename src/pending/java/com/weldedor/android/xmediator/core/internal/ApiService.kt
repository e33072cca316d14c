/*
 * Declares one suspending fetch of a ResponseDto from a caller-supplied url, sending an API
 * version 3 header.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.b03
import unnamed.nw5
import unnamed.p73
import unnamed.un7

interface ApiService {
    @b03
    @p73("X-Api-Version: 3")
    suspend fun fetch(@un7 url: String): nw5<ResponseDto>
}
