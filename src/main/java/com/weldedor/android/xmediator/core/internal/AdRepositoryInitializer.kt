/*
 * Applies an optional ad repository configuration by giving each ad type entry to whatever the
 * registry resolves for that type, one entry after another in list order. A null configuration is
 * only logged, and the registry is not touched.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdRepositoryInitializer(private val adRepositoryFactory: AdUnitRegistry) : WaterfallLoader {

    override suspend fun initializeRepositories(config: AdRepositoryConfig?) {
        if (config == null) {
            XMediatorLogger.info(Category.adRepoTag) { noConfigMessage() }
            return
        }
        XMediatorLogger.info(Category.adRepoTag) { initializingMessage(config) }

        // Each entry is resolved and handled on its own, so a repeated ad type is handled once per
        // entry. An empty list logs and does nothing else.
        config.adTypeConfigs.forEach { adTypeConfig ->
            adRepositoryFactory
                .resolve(adTypeConfig.adType)
                .handleConfig(adTypeConfig)
        }
    }

    companion object {

        private fun noConfigMessage() = "No Ad Repository Configurations found."

        private fun initializingMessage(config: AdRepositoryConfig) = "Initializing Ad Repository with configuration: $config"
    }
}
