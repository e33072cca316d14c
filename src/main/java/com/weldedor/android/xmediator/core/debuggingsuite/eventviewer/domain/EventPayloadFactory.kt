/*
 * Holds the placement id and ad type fixed per factory, so every payload it builds names the same
 * placement and type, and only the session id and the optional fields change between builds.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.SessionManager
import com.weldedor.android.xmediator.core.internal.ShowDetails

/**
 * Builds the event payloads of one placement, stamped with the session current at build time.
 */
internal class EventPayloadFactory(
    private val placementId: String,
    private val adType: AdType,
    private val sessionManager: SessionManager,
) {
    /**
     * The session id is read on each call, not when the factory is made, so a payload built after
     * a session change carries the new id. Arguments that are left out stay null.
     */
    fun build(loadResult: LoadResult? = null, showDetails: ShowDetails? = null, error: HttpError? = null): EventPayload =
        EventPayload(
            sessionId = sessionManager.currentSession.id,
            placementId = placementId,
            adType = adType,
            loadResult = loadResult,
            showDetails = showDetails,
            error = error,
        )
}
