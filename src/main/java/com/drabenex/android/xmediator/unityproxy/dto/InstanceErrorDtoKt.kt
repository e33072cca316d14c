/*
 * Maps a core InstanceError to an InstanceErrorDto by running one small helper per field. The
 * message is copied for every kind, and the type code comes from a when over the error kinds. Each
 * detail helper returns its value only when the error is the kind that carries it, and null
 * otherwise.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InstanceError

fun InstanceError.toInstanceErrorDto() = InstanceErrorDto(
    errorType = this.toErrorType(),
    message = this.message,
    adapterErrorCode = this.toAdapterCode(),
    adapterErrorName = this.toErrorName(),
    adapterErrorReason = this.toErrorReason(),
    invalidConfigurationKey = this.toInvalidConfigurationKey(),
    skippedReason = this.toSkippedReason()
)

/**
 * Kinds that carry data are matched by type with is, and singleton kinds by equality; any other
 * InstanceError falls through to else and gets ERROR_UNEXPECTED, the same code as the explicit
 * Unexpected branch.
 */
private fun InstanceError.toErrorType() = when (this) {
    is InstanceError.LoadFailed -> InstanceErrorDto.ERROR_LOAD_FAILED
    InstanceError.InitTimeout -> InstanceErrorDto.ERROR_INIT_TIMEOUT
    InstanceError.Timeout -> InstanceErrorDto.ERROR_TIMEOUT
    InstanceError.InitializationFailed -> InstanceErrorDto.ERROR_INITIALIZATION_FAILED
    InstanceError.InvalidClassname -> InstanceErrorDto.ERROR_INVALID_CLASSNAME
    is InstanceError.InvalidConfiguration -> InstanceErrorDto.ERROR_INVALID_CONFIGURATION
    InstanceError.ReinitializationUnsupported -> InstanceErrorDto.ERROR_REINITIALIZATION_UNSUPPORTED
    InstanceError.UnsupportedType -> InstanceErrorDto.ERROR_UNSUPPORTED_TYPE
    is InstanceError.Skipped -> InstanceErrorDto.ERROR_SKIPPED
    InstanceError.Unexpected -> InstanceErrorDto.ERROR_UNEXPECTED
    else -> InstanceErrorDto.ERROR_UNEXPECTED
}

/**
 * Only LoadFailed carries the adapter code, name and reason, so for any other kind these three
 * helpers give null.
 */
private fun InstanceError.toAdapterCode() = if (this is InstanceError.LoadFailed) adapterCode else null

private fun InstanceError.toErrorName() = if (this is InstanceError.LoadFailed) errorName else null

private fun InstanceError.toErrorReason() = if (this is InstanceError.LoadFailed) reason else null

private fun InstanceError.toInvalidConfigurationKey() = if (this is InstanceError.InvalidConfiguration) key else null

private fun InstanceError.toSkippedReason() = if (this is InstanceError.Skipped) reason else null
