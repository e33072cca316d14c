package com.weldedor.android.xmediator.core.internal

/**
 * Whether the app is in the foreground (its lifecycle resumed) or in the background.
 */
enum class LifecycleEvent {
    Foreground,
    Background,
}
