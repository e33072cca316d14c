package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the capping settings the rules engine checks against.
 */
internal object DefaultConfig {
    /**
     * Defaults are an empty list, a 10-second duration and an ImpressionRecord spanning one day
     * with its flag false.
     */
    @JvmField
    var defaultConfig = ResolveRequest(
        emptyList(), 10.seconds, ImpressionRecord(1.days, null, false)
    )
}
