package com.weldedor.android.xmediator.core.internal

import okhttp3.EventListener

/**
 * OkHttp event listener of the base client feeding the network stats collector.
 */
internal class NetworkStatsEventListener(internal val collector: NetworkStatsCollector) : EventListener()
