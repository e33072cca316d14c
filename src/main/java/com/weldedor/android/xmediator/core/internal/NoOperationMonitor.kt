package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener

/**
 * The monitor of the no-op ad-quality service: the network keeps calling the adapter's own
 * listener, and nothing is ever blocked.
 */
internal class NoOperationMonitor : AdQualityAdMonitor {

    override fun start(adListener: Any, monitorListener: AdQualityAdMonitorListener): Any? = adListener

    override fun canShow(): Boolean = true
}
