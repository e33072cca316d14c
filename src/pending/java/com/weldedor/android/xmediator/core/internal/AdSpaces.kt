/*
 * An ad space filter holding a set of ad spaces.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdSpaces(
    val adSpaces: Set<AdSpace>
) : AdSpaceFilter()
