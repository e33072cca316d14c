/*
 * The timestamped calls on the SDK's public API that the health-check collector records and the
 * evaluators read. Written from DefaultHealthCheckCollector, which builds them, and the analyzers,
 * which read them.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

// The public API surface a call came through.
enum class SdkInterface {
    /**
     * This is the only surface, so every event carries Simplified.
     */
    Simplified,
}

/**
 * Every recorded event carries when it happened and the surface it came through. The default debug
 * log line is the toString of the implementing data class, such as "InitFailedEvent(timestamp=5,
 * sdkInterface=Simplified)".
 */
interface HealthCheckEvent {
    val timestamp: Long
    val sdkInterface: SdkInterface

    // One line for the debug log: the event's name and fields.
    fun toDebugLogLine(): String = toString()
}

/**
 * appKey and userId may be null; the three flags are plain Booleans and never null.
 */
data class InitStartedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val test: Boolean,
    val verbose: Boolean,
    val userId: String?,
    val appKey: String?,
    val isCMPAutomationEnabled: Boolean,
) : HealthCheckEvent

/**
 * Carries no detail beyond time and surface, as does InitFailedEvent; the partner list given to
 * initCompleted has no field here.
 */
data class InitCompletedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
) : HealthCheckEvent

data class InitFailedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
) : HealthCheckEvent

/**
 * Load and create events always have a placement id; close, show and ready-check events may not.
 */
data class LoadRequestedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val placementId: String,
    val adType: AdType,
) : HealthCheckEvent

data class AdCreatedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val placementId: String,
    val adType: AdType,
) : HealthCheckEvent

data class AdClosedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val placementId: String?,
    val adType: AdType,
) : HealthCheckEvent

/**
 * adSpace is optional on a show.
 */
data class AdShownEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val placementId: String?,
    val adType: AdType,
    val adSpace: String?,
) : HealthCheckEvent

/**
 * Has no placement id: an ad opportunity is identified only by its ad type and optional ad space.
 */
data class AdOpportunityTrackedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val adType: AdType,
    val adSpace: String?,
) : HealthCheckEvent

data class AdapterAlreadyInitializedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val name: String,
) : HealthCheckEvent

/**
 * properties may be null as a whole; when present, its values are typed Any.
 */
data class EventTrackedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val name: String,
    val properties: Map<String, Any>?,
) : HealthCheckEvent

/**
 * price is required, while sku and name may be null.
 */
data class PurchaseTrackedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val sku: String?,
    val name: String?,
    val price: String,
) : HealthCheckEvent

data class UserPropertiesChangedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val userId: String?,
    val customProperties: Map<String, Any>?,
) : HealthCheckEvent

/**
 * result is the answer the check gave, so a false is recorded as well as a true.
 */
data class IsReadyCheckedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val placementId: String?,
    val adType: AdType,
    val result: Boolean,
) : HealthCheckEvent

data class IsInitializedCheckedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val result: Boolean,
) : HealthCheckEvent

/**
 * Keyed by a non-null ad space and the ad type rather than by a placement.
 */
data class IsAdSpaceCappedCheckedEvent(
    override val timestamp: Long,
    override val sdkInterface: SdkInterface,
    val adSpace: String,
    val adType: AdType,
    val result: Boolean,
) : HealthCheckEvent
