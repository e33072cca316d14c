/*
 * Maps an InitResult onto an InitResultDto, choosing the matching integer code from
 * InitResultDto's constants.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InitResult

fun InitResult.toInitResultDto(): InitResultDto {
    // Success carries its session id and no message. Each known error carries its own message and
    // no session id.
    return when (this) {
        is InitResult.Success -> InitResultDto(InitResultDto.RESULT_SUCCESS, sessionId, null)
        InitResult.Error.RequestFailed -> InitResultDto(InitResultDto.RESULT_REQUEST_FAILED, null, InitResult.Error.RequestFailed.message)
        InitResult.Error.ReInit -> InitResultDto(InitResultDto.RESULT_RE_INIT, null, InitResult.Error.ReInit.message)
        InitResult.Error.AppDisabled -> InitResultDto(InitResultDto.RESULT_APP_DISABLED, null, InitResult.Error.AppDisabled.message)
        else -> InitResultDto(InitResultDto.RESULT_REQUEST_FAILED, null, "Unknown init result")
    }
}
