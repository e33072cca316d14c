package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Holds a cached fallback configuration together with the time it was saved and its TTL in
 * seconds; every field may be null.
 */
internal data class CdnFallbackConfigurationCacheEntryDTO constructor(
    @SerializedName("configuration") val configuration: Map<String, WaterfallResponseDTO>?,
    @SerializedName("init") val init: InitResponseDTO?,
    @SerializedName("saved_at") val savedAt: Long?,
    @SerializedName("ttl_seconds") val ttlSeconds: Long?,
)
