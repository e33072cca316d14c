/*
 * Snapshot of one ad type's state: optional ad space, ready and capped flags, ready placements and
 * active rule ids.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal data class AdOpportunity(
    val adType: AdType,
    val adSpace: String?,
    val isReady: Boolean,
    val isCapped: Boolean,
    val placementsReady: Set<String>,
    val activeRuleIds: Set<String>,
) : AdOpportunityBase()
