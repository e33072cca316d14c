package com.weldedor.android.xmediator.core.internal

/**
 * Log category of request body compression.
 */
internal object CompressionLog {
    const val TAG = "REQUEST-COMPRESSION"
}
