package com.weldedor.android.xmediator.core.internal

/**
 * Uploads recorded network logs through the network-logs API.
 */
internal class NetworkLogsUploader(internal val api: NetworkLogsApi)
