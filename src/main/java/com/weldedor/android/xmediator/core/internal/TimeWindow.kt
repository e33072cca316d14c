package com.weldedor.android.xmediator.core.internal

/**
 * The time a capping metric is counted over: a rolling window of fixed length (RollingWindow), the
 * whole lifetime of the app (DeferredTiming) or the current session (ImmediateTiming).
 */
abstract class TimeWindow

/** The whole lifetime of the app. */
object DeferredTiming : TimeWindow() {
    override fun toString(): String = "DeferredTiming"
}

/** The current session. */
object ImmediateTiming : TimeWindow() {
    override fun toString(): String = "ImmediateTiming"
}
