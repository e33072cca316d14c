package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class UserContextDto(
    @SerializedName("values")
    private val values: List<UserValueDto>,
    @SerializedName("max_values")
    private val maxValues: Int? = null,
) {
    fun toConfig(): UserContext {
        return UserContext(
            values = values.map(UserValueDto::toConfig),
            maxValues = maxValues ?: 3,
        )
    }
}
