package com.weldedor.android.xmediator.core.internal

/**
 * Ad repository metrics used while metrics are off: records nothing.
 */
internal object NoOpAdRepositoryMetrics : AdRepositoryMetrics {
    override fun save(config: AdRepositoryConfig) = Unit
}
