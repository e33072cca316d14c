package com.weldedor.android.xmediator.core.internal

/**
 * Provides adapters: loads their classes and creates their instances.
 */
internal class AdapterProvider(
    private val classLoader: AdapterClassLoader,
    private val instanceFactory: AdapterInstanceFactory,
)
