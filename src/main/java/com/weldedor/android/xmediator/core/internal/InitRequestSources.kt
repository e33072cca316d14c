package com.weldedor.android.xmediator.core.internal

/**
 * Collects the device section of a request or event (see DeviceInfoCollector).
 */
internal interface ConsentRepository {
    suspend fun collect(): Device
}

/**
 * Builds the app status section of the init request.
 */
internal interface PolicyProvider {
    suspend fun buildSnapshot(): AppStatusDto
}

/**
 * Gives the consent a request or event carries: what the app set and the stored IAB signals.
 */
internal interface CmpConsentRepository {
    suspend fun fetch(): ConsentData
}

/**
 * Takes the stats snapshot a request or event carries, for the kind of event it goes with.
 */
internal interface EventFactory {
    suspend fun createSnapshot(type: StatsEventType): GlobalStatsReport
}

/**
 * The kinds of event a stats snapshot is taken for.
 */
internal enum class StatsEventType {
    SDK_EVENT,
}
