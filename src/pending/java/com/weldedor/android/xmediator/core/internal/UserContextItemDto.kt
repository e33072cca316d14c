/*
 * Holds one JSON user-context entry, its encoding, version, hash and payload, and maps it field
 * for field into a UserContextItem.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class UserContextItemDto(
    @JsonKey("encoding") val encoding: String,
    @JsonKey("version") val version: Int,
    @JsonKey("hash") val hash: String,
    @JsonKey("data") val data: String,
) {
    fun toUserContextItem(): UserContextItem = UserContextItem(
        encoding = encoding,
        version = version,
        hash = hash,
        data = data
    )
}
