/*
 * Maps a core NetworkInitResult to its DTO, keeping the network name and setting an error only on
 * failure.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.NetworkInitResult

internal fun NetworkInitResult.toNetworkInitResultDto() = when (this) {
    is NetworkInitResult.Success -> NetworkInitResultDto(isSuccess = true, name = name, error = null)
    is NetworkInitResult.Failure -> NetworkInitResultDto(isSuccess = false, name = name, error = error.toInstanceErrorDto())
    else -> NetworkInitResultDto(isSuccess = false, name = name, error = InstanceErrorDto.unexpected())
}
