/*
 * One event of the events batch as sent (BatchRequestDTO.events), built from a BatchEvent: its id
 * and kind, when it happened, the session, the user's properties and consent, the device and the
 * event's payload.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class EventDTO(
    @SerializedName("id") val id: String,
    @SerializedName("event") val event: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_properties") val userProperties: UserPropertiesDto,
    @SerializedName("consent") val consent: ConsentDto,
    @SerializedName("device") val device: DeviceDTO,
    @SerializedName("payload") val payload: AdOpportunityBase,
)
