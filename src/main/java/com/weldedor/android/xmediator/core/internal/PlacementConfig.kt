package com.weldedor.android.xmediator.core.internal

/**
 * One placement of an ad type's repository settings: its id, whether it loads one ad at a time,
 * and whether it is filled again when its ad closes.
 */
internal data class PlacementConfig(
    val id: String,
    val singleLoad: Boolean,
    val focusable: Boolean,
)
