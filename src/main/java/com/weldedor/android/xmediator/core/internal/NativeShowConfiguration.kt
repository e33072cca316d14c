/*
 * Pairs a native render configuration with the optional ad space used when showing.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration

public data class NativeShowConfiguration(
    val configuration: NativeRenderConfiguration,
    val adSpace: String?,
)
