/*
 * Sealed, so handlers can match every case; only RequestFailed, Skipped and Blocked carry data.
 */
package com.drabenex.xmediator.core.domain.mediation.errors

/**
 * Why an adapter could not be loaded, initialized or filled.
 */
sealed class AdapterLoadError {

    data class RequestFailed(val adapterCode: Int?, val errorName: String? = null, val reason: String? = null) : AdapterLoadError()

    object InitTimeout : AdapterLoadError()

    object Timeout : AdapterLoadError()

    object Initialization : AdapterLoadError()

    object InvalidConfiguration : AdapterLoadError()

    object InvalidClassname : AdapterLoadError()

    object ReInitialization : AdapterLoadError()

    object UnsupportedType : AdapterLoadError()

    data class Skipped(val reason: String) : AdapterLoadError()

    data class Blocked(val reason: String) : AdapterLoadError()

    object Unexpected : AdapterLoadError()

    /**
     * The objects print as their simple name, for example InitTimeout. The data classes still
     * generate their own toString, which includes their fields.
     */
    override fun toString(): String = javaClass.simpleName
}
