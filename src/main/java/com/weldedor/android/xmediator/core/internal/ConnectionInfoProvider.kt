package com.weldedor.android.xmediator.core.internal

/**
 * Provides the connection info; ServiceLocator uses the default implementation.
 */
internal interface ConnectionInfoProvider
