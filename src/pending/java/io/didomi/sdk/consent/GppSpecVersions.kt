/*
 * Holds the GPP API and core version strings, read from the api_version and core_version keys.
 */
package io.didomi.sdk.consent

import androidx.annotation.Keep
import unnamed.JsonKey

@Keep
internal data class GppSpecVersions(
    @JsonKey("api_version")
    val apiVersion: String,
    @JsonKey("core_version")
    val coreVersion: String
)
