/*
 * Contract for a suspending handler that receives each AppEvent with a continuation.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AppEvent

interface AppEventHandler {
    suspend fun handle(appEvent: AppEvent)
}
