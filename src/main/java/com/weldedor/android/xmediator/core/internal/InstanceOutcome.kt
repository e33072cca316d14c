package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InstanceError

/**
 * What happened to one instance of a waterfall: it filled ([AdInstance]), it failed, or the
 * waterfall ended before it was tried.
 */
internal sealed interface InstanceOutcome {
    val config: InstanceConfiguration
}

/**
 * An instance whose load failed after [latency] ms.
 */
internal data class FailedInstance(
    override val config: InstanceConfiguration,
    val latency: Long,
    val error: InstanceError,
) : InstanceOutcome
