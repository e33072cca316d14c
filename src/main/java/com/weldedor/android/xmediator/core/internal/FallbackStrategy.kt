package com.weldedor.android.xmediator.core.internal

/**
 * How the init response was obtained, handed to the init-result callback with the result.
 * NONE means the answer came straight from the backend and may be cached; CACHE and CDN name the
 * fallback that answered instead (the label goes with the init error report).
 */
internal enum class FallbackStrategy(val label: String) {
    NONE("none"),
    CACHE("cache"),
    CDN("cdn"),
}
