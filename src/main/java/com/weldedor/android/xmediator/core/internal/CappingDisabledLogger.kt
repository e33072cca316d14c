/*
 * Resolves a request by doing nothing but logging, at debug level, that the capping service won't
 * start because its toggle is disabled.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class CappingDisabledLogger : AsyncResolver {

    override suspend fun resolve(request: ResolveRequest) {
        XMediatorLogger.debug {
            disabledMessage()
        }
    }

    companion object {
        fun disabledMessage(): String = "Won't initialize capping service. Toggle is disabled."
    }
}
