package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

/**
 * Handles API responses, keeping what it needs in an [ApiResponseStorage]: the user context the
 * backend sends with an answer.
 */
internal class ApiResponseHandler(private val storage: ApiResponseStorage) {

    /**
     * Stores the incoming user context while the user-context toggle is on; an empty one clears
     * the stored context and a missing one leaves it.
     */
    suspend fun syncUserContext(incoming: UserContext?) {
        if (!XMediatorToggles.isUserContextDataEnabled || incoming == null) return
        if (incoming.values.isEmpty()) storage.clearUserContext() else storage.saveUserContext(incoming)
    }

    /**
     * The user context stored from the last answer that carried one; requests send it back.
     */
    suspend fun current(): UserContext? = storage.loadUserContext()
}
