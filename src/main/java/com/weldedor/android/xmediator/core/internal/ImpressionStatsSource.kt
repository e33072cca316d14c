package com.weldedor.android.xmediator.core.internal

/**
 * Suspending statistics over the stored impressions of a segment, given as a set of predicates.
 */
internal interface ImpressionStatsSource {
    suspend fun getSumEcpm(segment: Set<Predicate<*>>): Double

    suspend fun getAdViewingTime(segment: Set<Predicate<*>>): Double

    suspend fun getTotalAdViewingTime(segment: Set<Predicate<*>>): Long

    suspend fun getImpressionsCount(segment: Set<Predicate<*>>): Int

    suspend fun getAverageEcpm(segment: Set<Predicate<*>>): Double
}
