package com.weldedor.android.xmediator.core.internal

/**
 * Debug information for the debugging suite; ServiceLocator uses the default implementation.
 */
internal interface DebugInfoProvider
