/*
 * Cache report settings: phases, size caps and an optional partner filter.
 */
package com.weldedor.android.xmediator.core.internal

data class CacheReportConfig(
    val phases: List<Any>,
    val maxSize: Int?,
    val maxPartnerSize: Int?,
    val partnerFilter: List<Any>?,
)
