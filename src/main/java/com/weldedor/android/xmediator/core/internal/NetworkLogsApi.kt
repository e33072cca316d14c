package com.weldedor.android.xmediator.core.internal

/**
 * Retrofit API of the network-logs backend (built by ServiceLocator.createNetworkLogsApi).
 */
internal interface NetworkLogsApi
