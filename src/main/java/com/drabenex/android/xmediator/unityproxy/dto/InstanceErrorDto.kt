/*
 * Flat error record for a failed instance: errorType holds one of the codes below, and the
 * adapter, configuration-key and skip fields are set only for the error kind that carries them.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class InstanceErrorDto(
    val errorType: Int,
    val message: String,
    val adapterErrorCode: Int?,
    val adapterErrorName: String?,
    val adapterErrorReason: String?,
    val invalidConfigurationKey: String?,
    val skippedReason: String?
) {
    companion object {
        const val ERROR_LOAD_FAILED = 0
        const val ERROR_INIT_TIMEOUT = 1
        const val ERROR_TIMEOUT = 2
        const val ERROR_INITIALIZATION_FAILED = 3
        const val ERROR_INVALID_CLASSNAME = 4
        const val ERROR_INVALID_CONFIGURATION = 5
        const val ERROR_REINITIALIZATION_UNSUPPORTED = 6
        const val ERROR_UNSUPPORTED_TYPE = 7
        const val ERROR_SKIPPED = 8
        const val ERROR_UNEXPECTED = 9

        /**
         * Returns a new ERROR_UNEXPECTED error with a fixed message and every optional field null;
         * internal limits its callers to this module.
         */
        internal fun unexpected(): InstanceErrorDto {
            return InstanceErrorDto(
                errorType = ERROR_UNEXPECTED,
                message = "Unexpected error",
                adapterErrorCode = null,
                adapterErrorName = null,
                adapterErrorReason = null,
                invalidConfigurationKey = null,
                skippedReason = null
            )
        }
    }
}
