/*
 * Pairs an SDK's name with its use, both nullable, read from the name and use keys.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep
import unnamed.JsonKey

@Keep
internal data class DeviceStorageSdk(
    @JsonKey("name")
    val name: String?,
    @JsonKey("use")
    val use: String?
)
