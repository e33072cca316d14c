package com.weldedor.android.xmediator.core.internal

/**
 * Stands at the coordinator's ad repository start (WaterfallLoader) and starts nothing; holds the
 * init answer's load sequences source.
 */
internal class AdLifecycleObserver(private val provider: AdProvider)
