/*
 * Converts a core LoadError into a LoadErrorDto, keeping its message and mapping its kind to an
 * integer code.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.LoadError

internal fun LoadError.toErrorDto() = LoadErrorDto(type = toErrorType(), message = message)

/**
 * RequestFailed and NoFill match by type, the other three by equality; any other LoadError maps to
 * Unexpected (0).
 */
private fun LoadError.toErrorType() = when (this) {
    is LoadError.RequestFailed -> LoadErrorDto.RequestFailed
    is LoadError.NoFill -> LoadErrorDto.NoFill
    LoadError.AlreadyUsed -> LoadErrorDto.AlreadyUsed
    LoadError.AppDisabled -> LoadErrorDto.AppDisabled
    LoadError.PlacementDisabled -> LoadErrorDto.PlacementDisabled
    else -> LoadErrorDto.Unexpected
}
