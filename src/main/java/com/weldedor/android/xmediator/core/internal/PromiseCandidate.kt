package com.weldedor.android.xmediator.core.internal

/**
 * The cached ad an IAF promise starts from and the format whose cache holds it.
 */
internal data class PromiseCandidate(
    val format: AdFormat,
    val cachedAd: AdapterEntry,
)
