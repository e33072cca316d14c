/*
 * Hears from an adapter that its loaded ad expired, and why.
 */
package com.drabenex.xmediator.core.domain.fullscreen.listeners

interface AdapterExpirationListener {

    fun onExpired(info: AdapterExpirationInfo)
}
