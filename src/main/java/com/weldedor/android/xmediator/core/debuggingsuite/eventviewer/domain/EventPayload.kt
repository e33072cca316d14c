package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.ShowDetails

/**
 * What an ad event hands to the event viewer: its session, placement and ad type, and the load
 * result, show details or request error where the event has one.
 */
internal data class EventPayload(
    val sessionId: String,
    val placementId: String,
    val adType: AdType,
    val loadResult: LoadResult? = null,
    val showDetails: ShowDetails? = null,
    val error: HttpError? = null,
)
