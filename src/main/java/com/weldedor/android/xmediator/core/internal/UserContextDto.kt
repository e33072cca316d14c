/*
 * Converts user context between its Gson form and the UserContext model: toConfig reads a parsed
 * DTO into the model, and toUserContextDto turns the model back into a DTO.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class UserContextDto(
    @SerializedName("values")
    private val values: List<UserContextItemDto>,
    @SerializedName("max_values")
    private val maxValues: Int? = null,
) {
    fun toConfig(): UserContext {
        return UserContext(
            values = values.map(UserContextItemDto::toUserContextItem),
            maxValues = maxValues ?: 3,
        )
    }
}

/**
 * The stored user context as requests send it back.
 */
internal fun UserContext.toUserContextDto(): UserContextDto {
    // maxValues is not passed, so the DTO keeps its null default; reading that DTO back with
    // toConfig gives a limit of 3 again.
    return UserContextDto(
        values = values.map { value ->
            UserContextItemDto(
                encoding = value.encoding,
                version = value.version,
                hash = value.hash,
                data = value.data,
            )
        },
    )
}
