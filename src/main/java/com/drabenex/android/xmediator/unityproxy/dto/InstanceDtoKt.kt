/*
 * Converts a load result into an array of InstanceDto, one per instance, in the same order as the
 * instances list. Each instance result is matched by kind and passed to buildInstanceDto, which
 * copies the shared id, name, classname and information ecpm, and fills only the fields that kind
 * carries.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.InstanceResult
import com.drabenex.xmediator.core.api.entities.LoadResult

fun LoadResult.toInstancesDtoArray(): Array<InstanceDto> = instances.map { instanceResult ->
    instanceResult.toInstanceDto()
}.toTypedArray()

/**
 * The when has no else branch, so it must cover every InstanceResult kind: Unused gets no latency
 * or error, Failure gets latency and a mapped error, and only Success gets the success ecpm,
 * creative, sub-network, mediation and ad network.
 */
private fun InstanceResult.toInstanceDto(): InstanceDto {
    return when (this) {
        is InstanceResult.Unused -> {
            buildInstanceDto(
                result = InstanceDto.RESULT_UNUSED,
                information = information,
                mediation = null
            )
        }
        is InstanceResult.Failure -> {
            // inWholeMilliseconds drops any fraction, so a latency of 1.9 ms is reported as 1.
            buildInstanceDto(
                result = InstanceDto.RESULT_FAILURE,
                information = information,
                latency = latencyInMillis.inWholeMilliseconds,
                mediation = null,
                error = error.toInstanceErrorDto()
            )
        }
        is InstanceResult.Success -> {
            buildInstanceDto(
                result = InstanceDto.RESULT_SUCCESS,
                information = information,
                successEcpm = ecpm,
                latency = latencyInMillis.inWholeMilliseconds,
                creativeId = creativeId,
                subNetworkName = subNetworkName,
                mediation = mediation,
                adNetwork = adNetwork
            )
        }
    }
}

/**
 * mediation has no default value, so every caller has to pass it, even as null.
 */
private fun buildInstanceDto(
    result: Int,
    information: InstanceInformation,
    successEcpm: Float? = null,
    latency: Long? = null,
    creativeId: String? = null,
    subNetworkName: String? = null,
    mediation: String?,
    adNetwork: String? = null,
    error: InstanceErrorDto? = null,
) = InstanceDto(
    result,
    information.id,
    information.name,
    information.classname,
    information.ecpm,
    successEcpm,
    latency,
    creativeId,
    subNetworkName,
    mediation,
    adNetwork,
    error
)
