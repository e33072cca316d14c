package com.drabenex.xmediator.core.domain.mediation

/**
 * Hears the user id each time the user properties are stored, so the networks can be told.
 */
interface Mediator {

    fun onUserIdChanged(userId: String?)
}
