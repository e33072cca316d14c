/*
 * Load failures, each with a fixed message; RequestFailed quotes its HTTP error, e.g. "Request
 * failed: Socket timeout".
 */
package com.drabenex.xmediator.core.api.entities

sealed class LoadError(val message: String) {

    class RequestFailed(val httpError: HttpError) : LoadError("Request failed: ${httpError.message}")

    object NoFill : LoadError("No fill")

    object AlreadyUsed : LoadError("Ad already used")

    object AppDisabled : LoadError("App is disabled")

    object PlacementDisabled : LoadError("Placement is disabled")
}
