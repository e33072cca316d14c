/*
 * A successful load result that carries latency, eCPM and reporting details, and works out which
 * network name to report.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

internal data class Success(
    val information: LoadInformation,
    val latency: Duration,
    val subNetwork: String?,
    val creativeId: String?,
    val ecpm: Float,
    val revenuePrecision: String?,
    val mapping: NetworkMapping
) : LoadResult() {

    fun mappedSubNetwork(): String {
        // Uses subNetwork only when it is non-null and reportsSubNetwork is true. Otherwise it
        // falls back to the network.
        val dataSubNetwork = subNetwork?.takeIf { information.reportsSubNetwork } ?: information.network
        // A name with no entry in mapping.names is returned unchanged.
        return mapping.names[dataSubNetwork] ?: dataSubNetwork
    }

    override fun loadInformation(): LoadInformation = information

    override fun loadLatency(): Duration = latency
}
