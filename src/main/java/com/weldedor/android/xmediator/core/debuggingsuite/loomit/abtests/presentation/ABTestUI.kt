package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation

/**
 * One A/B test on the A/B test screen: its name and groups.
 */
internal data class ABTestUI(
    val id: Int,
    val name: String,
    val groups: List<ABGroupUI>,
)

/**
 * One group of an A/B test: whether the backend put this user in it and whether it is forced on
 * this device.
 */
internal data class ABGroupUI(
    val name: String,
    val isUserGroup: Boolean,
    val isForced: Boolean,
)
