package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * One condition of an impressions segment; a segment is a set of them.
 */
internal sealed interface Predicate<T>

internal data class AdUnitPredicate(val value: String) : Predicate<String>

internal data class TimeRangePredicate(val fromInclusive: Long?, val toInclusive: Long?) : Predicate<Long>

internal data class AdTypesPredicate(val value: Set<AdType>) : Predicate<Set<AdType>>

internal data class PlacementsPredicate(val value: Set<String>) : Predicate<Set<String>>
