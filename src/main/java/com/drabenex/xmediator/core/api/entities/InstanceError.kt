/*
 * Each case fixes its message in the constructor; data cases also keep their details.
 */
package com.drabenex.xmediator.core.api.entities

/**
 * Why one mediated instance gave no ad.
 */
sealed class InstanceError(val message: String) {

    /**
     * Only present parts are appended: code 3, name null and reason "x" give "Load failed - code:
     * 3 - x".
     */
    data class LoadFailed(val adapterCode: Int?, val errorName: String?, val reason: String?) :
        InstanceError("Load failed" + (adapterCode?.let { " - code: $it" } ?: "") + (errorName?.let { " - $it" } ?: "") + (reason?.let { " - $it" } ?: ""))

    object InitTimeout : InstanceError("Init timeout")

    object Timeout : InstanceError("Timeout")

    object InitializationFailed : InstanceError("Initialization failed")

    object InvalidClassname : InstanceError("Invalid classname")

    data class InvalidConfiguration(val key: String) : InstanceError("Invalid configuration: $key")

    object ReinitializationUnsupported : InstanceError("Reinitialization unsupported")

    object UnsupportedType : InstanceError("Unsupported type")

    data class Skipped(val reason: String) : InstanceError("Skipped: $reason")

    object Unexpected : InstanceError("Unexpected error")
}
