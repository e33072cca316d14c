package com.weldedor.android.xmediator.core.domain.context

import android.app.Activity

/**
 * Prefers the tracked top activity and falls back to the activity the SDK was initialized with.
 */
class ToggleableActivityProvider(
    private val defaultProvider: ActivityProvider,
    private val topProvider: ActivityProvider,
) : ActivityProvider {
    override fun provide(): Activity? = topProvider.provide() ?: defaultProvider.provide()
}
