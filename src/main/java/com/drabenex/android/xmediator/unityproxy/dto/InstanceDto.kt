/*
 * Flat record of one instance's load outcome: result holds one of the codes below, and which of
 * the nullable fields are set depends on that code.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class InstanceDto(
    val result: Int,
    val id: String,
    val name: String,
    val classname: String,
    val informationEcpm: Float,
    val successEcpm: Float?,
    val latency: Long?,
    val creativeId: String?,
    val subNetworkName: String?,
    val mediation: String?,
    val adNetwork: String?,
    val error: InstanceErrorDto?
) {
    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_UNUSED = 1
        const val RESULT_FAILURE = -1
    }
}
