package com.weldedor.android.xmediator.core.internal

/**
 * What ad loaders are made from: the preload manager, the direct session factory and the
 * dispatchers.
 */
internal class AdLoaderFactory(
    val preloadManager: AdUnitRegistry,
    val directSessionFactory: DirectLoadSessionFactory,
    val dispatchers: CoroutineDispatchers,
)
