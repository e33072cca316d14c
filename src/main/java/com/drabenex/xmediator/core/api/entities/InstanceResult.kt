/*
 * Three outcomes per instance; only a Success can feed successResultOrNull and so ImpressionData.
 */
package com.drabenex.xmediator.core.api.entities

import kotlin.time.Duration

/**
 * What happened to one instance of a waterfall.
 */
sealed class InstanceResult {

    data class Unused(val information: InstanceInformation) : InstanceResult()

    /**
     * latencyInMillis is a Duration despite its name; read it with an explicit unit.
     */
    data class Failure(
        val information: InstanceInformation,
        val latencyInMillis: Duration,
        val error: InstanceError,
    ) : InstanceResult()

    data class Success(
        val information: InstanceInformation,
        val latencyInMillis: Duration,
        val subNetworkName: String?,
        val creativeId: String?,
        val ecpm: Float,
        val mediation: String?,
        val adNetwork: String?,
    ) : InstanceResult()
}
