package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.consent.EconomicArea

/*
 * What InitializationCoordinator hands the init answer to, by the names it uses; each is the
 * argument ServiceLocator.createMediationCore passes at that position.
 */

/**
 * Started once the init answer has been applied.
 */
internal interface AppScopeLauncher {
    fun start()
}

/**
 * Keeps the economic area the init answer names.
 */
internal interface SessionInfo {
    var sessionKey: EconomicArea?
}

/**
 * While active, the init answer's toggles are not applied.
 */
internal interface FallbackWriter {
    fun isActive(): Boolean
}

/**
 * Records each network (by adapter class name) whose early init succeeded.
 */
internal interface EarlyInitializer {
    fun markInitialized(network: String)
}

/**
 * Resolves the banner size of the ad repository config, if needed.
 */
internal interface StatusReporter {
    fun applyBannerSize(config: AdRepositoryConfig?): AdRepositoryConfig?
}

/**
 * Starts the ad repository of each ad type the init answer configures; null starts nothing (see
 * AdRepositoryInitializer).
 */
internal interface WaterfallLoader {
    suspend fun initializeRepositories(config: AdRepositoryConfig?)
}

/**
 * Saves the ad repository config of the init answer.
 */
internal interface WaterfallStore {
    fun save(config: AdRepositoryConfig)
}

/**
 * Starts the ad repository with its config.
 */
internal interface MediationRegistry {
    fun update(config: AdRepositoryConfig)
}
