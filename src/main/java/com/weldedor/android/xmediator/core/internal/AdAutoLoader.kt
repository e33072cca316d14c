package com.weldedor.android.xmediator.core.internal

/**
 * Holds the SDK's initialization check and the per-format load calls that automatic loading uses.
 */
internal class AdAutoLoader(
    private val isInitialized: () -> Boolean,
    private val loadInterstitial: (String) -> Unit,
    private val loadRewarded: (String) -> Unit,
    private val loadAppOpen: (String) -> Unit,
)
