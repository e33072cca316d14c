/*
 * Creates a new session through the owner's lifecycle, logs its id at debug level and passes the
 * session to the owner's tracking service for insertion.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class CreateSessionCoroutine(
    private val owner: SessionService
) {
    suspend fun run() {
        val session = owner.lifecycle.createSession()
        XMediatorLogger.debug(Category.session) { sessionCreatedMessage(session) }
        owner.trackingService.insertSession(session)
    }

    companion object {
        fun sessionCreatedMessage(session: SessionEvent) = "Creating new session: ${session.id}"
    }
}
