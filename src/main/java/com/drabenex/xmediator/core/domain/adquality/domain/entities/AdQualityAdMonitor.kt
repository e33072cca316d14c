package com.drabenex.xmediator.core.domain.adquality.domain.entities

/**
 * Watches one ad. start returns the listener the network should call (the given one, or one
 * wrapping it); canShow tells whether the ad may still be shown.
 */
interface AdQualityAdMonitor {

    fun start(adListener: Any, monitorListener: AdQualityAdMonitorListener): Any?

    fun canShow(): Boolean
}
