package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Two opportunities are equal only when all six values match, including both sets.
 */
internal data class AdOpportunity(
    override val adType: AdType,
    override val adSpace: String?,
    override val isReady: Boolean,
    override val isCapped: Boolean,
    override val placementsReady: Set<String>,
    override val activeRuleIds: Set<String>,
) : AdOpportunityBase()
