package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.UUID

/**
 * What each reported event is stamped with: a new id and the clock (InitErrorReporter's event info
 * provider); the formatter writes the stack traces of crash events.
 */
internal class DeviceSignalsCollector(
    @JvmField val clock: Clock2,
    @JvmField val formatter: StackTraceFormatter,
) {
    /**
     * A new random id on each call.
     */
    @JvmField
    val idProvider: () -> String = { UUID.randomUUID().toString() }

    /**
     * An error event stamped with a new id, the time in whole seconds, the live thread count, the
     * enabled toggles and the default A/B tests.
     */
    fun createRequest(type: String, component: String?, message: String?, stacktrace: String?, threadName: String?): ErrorReport =
        ErrorReport(
            idProvider(), type, clock.now() / 1000L, component, message, Thread.activeCount(), stacktrace,
            XMediatorToggles.all, AdConfigDefaults.abTests, null, threadName,
        )
}
