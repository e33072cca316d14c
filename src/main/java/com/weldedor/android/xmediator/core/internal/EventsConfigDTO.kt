/*
 * Gson target for the events config JSON; toEventsConfig converts it to the domain EventsConfig
 * and leaves sampling null when that key is missing.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class EventsConfigDTO(
    @SerializedName("sampling") private val sampling: EventsSamplingDto?,
    @SerializedName("batch") private val batch: BatchNotifierConfigDTO
) {
    fun toEventsConfig() = EventsConfig(
        sampling?.toDomain(),
        batch.toBatchNotifierConfig()
    )
}
