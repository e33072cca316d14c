package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.ShowDetails

/**
 * One ad event as the event viewer keeps it: when and in which session it happened, the
 * placement and ad lifecycle it belongs to, and the load result or show details it carried.
 */
internal data class ViewerEvent(
    val timestamp: Long,
    val sessionId: String,
    val placementId: String,
    val uuid: String?,
    val lifecycleId: String?,
    val type: Type,
    val adType: AdType,
    val loadResult: LoadResult?,
    val showDetails: ShowDetails?,
) {
    /**
     * The ad events the viewer records, in lifecycle order.
     */
    enum class Type {
        Created,
        Loading,
        MatchedRequest,
        UnmatchedRequest,
        FailedRequest,
        StartedBuffering,
        AdReceivedFromBuffer,
        Impression,
        ImpressionError,
        Clicked,
        EarnedReward,
        Closed,
        Destroyed,
    }
}
