/*
 * Plain value holder for one A/B test's id, type, name and group.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ABTest(
    val id: Long,
    val type: String,
    val name: String,
    val group: String
)
