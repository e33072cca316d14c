/*
 * Pairs an SDK's name with its use, both nullable, read from the name and use keys.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class DeviceStorageSdk(
    @SerializedName("name")
    val name: String?,
    @SerializedName("use")
    val use: String?
)
