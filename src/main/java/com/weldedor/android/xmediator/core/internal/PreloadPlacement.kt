package com.weldedor.android.xmediator.core.internal

/**
 * A placement the preload settings name; equal by all fields, so lists can be searched with contains.
 */
internal data class PreloadPlacement(val placementId: String, val isPreloadEnabled: Boolean, val isAutoLoad: Boolean)
