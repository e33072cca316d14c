/*
 * Captures one show's arguments and passes them unchanged to the native's showAd when invoked.
 * NativeShowCoroutine gives it as runExclusive's block.
 */
package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration

internal class NativeShowLambda(
    private val native: Native,
    private val group: ViewGroup,
    private val configuration: NativeRenderConfiguration,
    private val adSpace: String?,
    private val enabled: Boolean,
) {

    suspend operator fun invoke() = native.showAd(group, configuration, adSpace, enabled)
}
