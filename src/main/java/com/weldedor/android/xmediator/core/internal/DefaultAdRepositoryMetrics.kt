package com.weldedor.android.xmediator.core.internal

/**
 * [AdRepositoryMetrics] while the ad repository metrics are on: keeps the ad repository config its
 * metrics are taken against.
 */
internal class DefaultAdRepositoryMetrics : AdRepositoryMetrics {

    @Volatile
    var config: AdRepositoryConfig? = null
        private set

    override fun save(config: AdRepositoryConfig) {
        this.config = config
    }
}
