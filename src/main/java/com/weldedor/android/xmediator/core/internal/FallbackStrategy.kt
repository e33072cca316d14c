package com.weldedor.android.xmediator.core.internal

/**
 * How the init response was obtained, handed to the init-result callback with the result.
 * NONE means the answer came straight from the backend and may be cached.
 */
internal enum class FallbackStrategy {
    NONE,
}
