/*
 * Holds the targeted A/B groups and an exclude flag for debugging.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain

data class Debugging(
    val excludeEps: Boolean = false,
    val targetedABs: List<TargetAB>,
)
