/*
 * Holds one JSON user-context entry, its encoding, version, hash and payload, and maps it field
 * for field into a UserContextItem.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class UserContextItemDto(
    @SerializedName("encoding") val encoding: String,
    @SerializedName("version") val version: Int,
    @SerializedName("hash") val hash: String,
    @SerializedName("data") val data: String,
) {
    fun toUserContextItem(): UserContextItem = UserContextItem(
        encoding = encoding,
        version = version,
        hash = hash,
        data = data
    )
}
