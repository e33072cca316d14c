/*
 * Wraps an AppEventPayload, read from the JSON key app_event, as one kind of AppEventBase.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class AppEventDto2(@SerializedName("app_event") val appEvent: AppEventPayload) : AppEventBase() {
    override fun toString(): String = "AppEvent(appEvent=$appEvent)"
}
