package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * Holds a cached fallback configuration together with the time it was saved and its TTL in
 * seconds; every field may be null.
 */
internal data class CdnFallbackConfigurationCacheEntryDTO constructor(
    @JsonKey("configuration") val configuration: Map<String, CdnConfigurationDto>?,
    @JsonKey("init") val init: InitDto?,
    @JsonKey("saved_at") val savedAt: Long?,
    @JsonKey("ttl_seconds") val ttlSeconds: Long?,
)
