package com.drabenex.xmediator.core.domain.native_

/**
 * What the native renderer does to a component the ad has no content for: empty it, hide it and
 * keep its space, or remove it from the layout.
 */
enum class NativeComponentAction {
    CLEAR,
    HIDE,
    GONE,
}
