package com.weldedor.android.xmediator.core.internal

/**
 * Adjusts the device description a request carries before it is sent.
 */
internal interface AdRequestHandler {

    suspend fun sanitize(device: Device): Device
}
