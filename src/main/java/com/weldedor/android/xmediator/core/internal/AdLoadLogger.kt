package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Logs the load steps of one ad type to the session events log; the ad's events tracker logs its
 * failed tracking calls here.
 */
internal class AdLoadLogger(private val adType: AdType, private val sessionEventsLogger: SessionEventsLogger) {
    fun error(throwable: Throwable, message: () -> String) {
        XMediatorLogger.error(Category.events) { "${adType.value}: ${message()}: $throwable" }
    }
}
