package com.drabenex.xmediator.core.api

/**
 * The native ad of the public API. Only its sizes are here so far: the two layouts a native
 * placement is configured for (AdFormat's nativeCompact and nativeStandard).
 */
class Native {
    enum class Size {
        COMPACT,
        STANDARD,
    }
}
