/*
 * Holds one bidder's prebid outcome as a flat record with an integer result code.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class PrebidResultDto(
    val result: Int,
    val bidderName: String,
    val bidId: String,
    val latency: Long,
    val extras: Map<String, Any?>,
    val bidEcpm: Float?,
    val error: InstanceErrorDto?
) {

    /**
     * Codes stored in result.
     */
    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_FAILURE = -1
    }
}
