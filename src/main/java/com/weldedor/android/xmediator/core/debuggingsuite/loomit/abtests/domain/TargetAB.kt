/*
 * Pairs an A/B test id with its forced group.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain

data class TargetAB(val id: Int, val group: String)
