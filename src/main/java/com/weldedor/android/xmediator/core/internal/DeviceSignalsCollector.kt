package com.weldedor.android.xmediator.core.internal

import java.util.UUID

/**
 * What each reported event is stamped with: a new id and the clock (InitErrorReporter's event info
 * provider).
 */
internal class DeviceSignalsCollector(
    @JvmField val clock: Clock2,
    private val formatter: DeviceSignalsFormatter,
) {
    /**
     * A new random id on each call.
     */
    @JvmField
    val idProvider: () -> String = { UUID.randomUUID().toString() }
}
