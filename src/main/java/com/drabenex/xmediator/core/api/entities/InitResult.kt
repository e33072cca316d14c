package com.drabenex.xmediator.core.api.entities

/**
 * Outcome of XMediator initialization. Only a success carries the session id.
 */
sealed class InitResult {

    data class Success(val sessionId: String) : InitResult()

    sealed class Error(val message: String) : InitResult() {

        object RequestFailed : Error("Init request failed")

        object ReInit : Error("XMediator was already initialized")

        object AppDisabled : Error("App is disabled")
    }
}
