package com.weldedor.android.xmediator.core.internal

/**
 * Provides the connection info; ServiceLocator uses the default implementation. It is the network
 * state the ad repository's retry gates watch (AdSdkInitializer).
 */
internal interface ConnectionInfoProvider : AdSdkInitializer
