/*
 * Turns internal waterfall and instance records into the public result types and folds
 * adapter-reported data into loaded instances. toLoadResult walks a finished waterfall and maps
 * every outcome, in order, to a public success, failure or unused entry. withLoadInfo and
 * withImpressionInfo return an updated copy of a loaded instance when an adapter reports an eCPM.
 * When no eCPM is reported, they return the same instance, so sub-network, creative and precision
 * data is ignored as well. The remaining functions build the debug log messages lazily.
 */
@file:JvmName("LoadResultMapper")

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.InstanceResult
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration.Companion.milliseconds

/**
 * The output list has exactly one entry per outcome, in the same order. Three outcomes (failed,
 * loaded, unused) give three matching InstanceResult entries.
 */
internal fun AdPlacement.toLoadResult(): LoadResult {
    val destination = instances.map { outcome ->
        val info = outcome.config.toInstanceInformation()
        when (outcome) {
            // A failure keeps the configured instance data plus the latency and the error that
            // ended it.
            is FailedInstance -> InstanceResult.Failure(info, outcome.latency.milliseconds, outcome.error)
            is AdInstance -> InstanceResult.Success(
                info,
                outcome.latency.milliseconds,
                outcome.subNetwork,
                outcome.creativeId,
                outcome.ecpm,
                outcome.mediation.id,
                outcome.resolvedSubNetworkName(),
            )
            is UnusedInstance -> InstanceResult.Unused(info)
        }
    }
    // The result carries the request id plus the waterfall's lifecycle id and extras, so callers
    // can match it to the load that produced it.
    return LoadResult(requestId, destination, lifecycleId, extras)
}

private fun InstanceConfiguration.toInstanceInformation() =
    InstanceInformation(instanceId, name, adapterId, ecpm)

/**
 * Applies load-time data from the adapter only when its extras hold a parseable "reported_ecpm".
 * The value is read through toString, so a String "1.25" and a boxed number 1.25 both give 1.25f.
 * A value like "abc" gives null, and the instance comes back untouched.
 */
internal fun AdInstance.withLoadInfo(adapterLoadInfo: AdapterLoadInfo): AdInstance {
    // Without a usable eCPM, the sub-network and creative id that were reported are also dropped.
    val parsedEcpm = adapterLoadInfo.extras?.get("reported_ecpm")?.toString()?.toFloatOrNull()
        ?: return this
    // A reported sub-network replaces the stored one and is logged. Otherwise the instance keeps
    // its own.
    val subNetwork = if (adapterLoadInfo.subNetworkName != null) {
        XMediatorLogger.debug(Category.extraTime) { subNetworkReplacedMessage(this, adapterLoadInfo) }
        adapterLoadInfo.subNetworkName
    } else {
        this.subNetwork
    }
    // The sub-network, the creative id (falling back to the old one when none was reported) and
    // the eCPM are overwritten; everything else is kept.
    return copy(
        subNetwork = subNetwork,
        creativeId = adapterLoadInfo.creativeId ?: creativeId,
        ecpm = parsedEcpm,
    )
}

internal fun subNetworkReplacedMessage(instance: AdInstance, adapterLoadInfo: AdapterLoadInfo): String =
    "subNetwork=" + instance.subNetwork + " was replaced by reported_sub_network=" + adapterLoadInfo.subNetworkName

/**
 * Applies impression-time data only when the adapter reports an eCPM. That eCPM always replaces
 * the stored one. Revenue precision and sub-network are taken from the extras when they are
 * Strings.
 */
internal fun AdInstance.withImpressionInfo(adapterImpressionInfo: AdapterImpressionInfo): AdInstance {
    val ecpmValue = adapterImpressionInfo.ecpm ?: return this
    // Revenue precision is read only when its toggle is on, and only if the extra is a String.
    // Otherwise the instance's existing precision is kept further down.
    val revenuePrecision = if (XMediatorToggles.isTrackRevenuePrecisionEnabled) {
        adapterImpressionInfo.extras["revenue_precision"] as? String
    } else {
        null
    }
    if (revenuePrecision != null) {
        XMediatorLogger.debug(Category.extraTime) { revenuePrecisionMessage(revenuePrecision) }
    }
    // A non-String "reported_sub_network" (for example a number) is treated as absent, so the old
    // sub-network is kept.
    val subNetwork = if (adapterImpressionInfo.extras["reported_sub_network"] is String) {
        XMediatorLogger.debug(Category.extraTime) { subNetworkReplacedMessage(this, adapterImpressionInfo) }
        adapterImpressionInfo.extras["reported_sub_network"] as? String
    } else {
        this.subNetwork
    }
    // The creative id and the rest are kept from the instance. The sub-network, the eCPM and the
    // revenue precision are overwritten, using the old precision when none was reported.
    return copy(
        subNetwork = subNetwork,
        ecpm = ecpmValue,
        revenuePrecision = revenuePrecision ?: this.revenuePrecision,
    )
}

internal fun revenuePrecisionMessage(str: String): String =
    "impression reported with revenue_precision=$str"

/**
 * Uses the same String-only reading as withImpressionInfo, so a non-String extra is printed as
 * "null".
 */
internal fun subNetworkReplacedMessage(instance: AdInstance, adapterImpressionInfo: AdapterImpressionInfo): String =
    "subNetwork=" + instance.subNetwork + " was replaced by reported_sub_network=" +
        (adapterImpressionInfo.extras["reported_sub_network"] as? String)
