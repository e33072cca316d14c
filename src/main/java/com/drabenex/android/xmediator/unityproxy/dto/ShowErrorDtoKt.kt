/*
 * Converts core ShowError values into ShowErrorDto and sets the JVM class name for callers that
 * use this file's functions from Java. toErrorType maps each known error to its integer code and
 * anything else to Unexpected. adapterCode and errorName are filled only for ShowFailed and are
 * null otherwise.
 */
@file:JvmName("ShowErrorDtoKt")

package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.ShowError

internal fun ShowError.toDto() = ShowErrorDto(
    type = toErrorType(),
    message = message,
    adapterCode = (this as? ShowError.ShowFailed)?.adapterCode,
    errorName = (this as? ShowError.ShowFailed)?.errorName,
)

private fun ShowError.toErrorType(): Int {
    // NotRequested, NoLongerAvailable, Loading and AlreadyUsed are matched by equality. ShowFailed
    // and Capped are matched by type, so any instance of either one gets its code.
    return when (this) {
        ShowError.NotRequested -> ShowErrorDto.NotRequested
        ShowError.NoLongerAvailable -> ShowErrorDto.NoLongerAvailable
        ShowError.Loading -> ShowErrorDto.Loading
        is ShowError.ShowFailed -> ShowErrorDto.ShowFailed
        ShowError.AlreadyUsed -> ShowErrorDto.AlreadyUsed
        is ShowError.Capped -> ShowErrorDto.Capped
        else -> ShowErrorDto.Unexpected
    }
}
