/*
 * Hears when ad quality blocks a watched ad, and why.
 */
package com.drabenex.xmediator.core.domain.adquality.domain.entities

interface AdQualityAdMonitorListener {

    fun onAdBlocked(adInfo: AdQualityAdInfo, blockedInfo: AdQualityAdBlockedInfo)
}
