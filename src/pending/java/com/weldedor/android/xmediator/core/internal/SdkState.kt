package com.weldedor.android.xmediator.core.internal

/**
 * adRepository is nullable, so consumers must handle a snapshot that has none.
 */
internal data class SdkState(
    val sequence: Long,
    val uptimeMillis: Long,
    val adRepository: AdRepository?
) : AdOpportunityBase()
