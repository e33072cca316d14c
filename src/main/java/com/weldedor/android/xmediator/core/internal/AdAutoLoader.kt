package com.weldedor.android.xmediator.core.internal

/**
 * Holds the SDK's initialization check and the per-format load calls that automatic loading uses:
 * once the ad repository has started, the eagerly filled fullscreen placements of its config are
 * loaded, provided the SDK is initialized.
 */
internal class AdAutoLoader(
    private val isInitialized: () -> Boolean,
    private val loadInterstitial: (String) -> Unit,
    private val loadRewarded: (String) -> Unit,
    private val loadAppOpen: (String) -> Unit,
) : MediationRegistry {

    override fun update(config: AdRepositoryConfig) {
        if (!isInitialized()) return
        config.findAdTypeConfig(AdFormat.itt).fillPlacements.forEach { loadInterstitial(it.id) }
        config.findAdTypeConfig(AdFormat.rewarded).fillPlacements.forEach { loadRewarded(it.id) }
        config.findAdTypeConfig(AdFormat.apo).fillPlacements.forEach { loadAppOpen(it.id) }
    }
}
