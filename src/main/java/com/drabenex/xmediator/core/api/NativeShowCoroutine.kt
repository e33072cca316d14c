/*
 * Runs a native ad's show through its scope holder's runExclusive instead of calling showAd
 * directly. The block is a NativeShowLambda built from this object's own arguments.
 */
package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import kotlinx.coroutines.CoroutineScope

internal class NativeShowCoroutine(
    private val native: Native,
    private val group: ViewGroup,
    private val configuration: NativeRenderConfiguration,
    private val adSpace: String?,
    private val enabled: Boolean,
) {

    /**
     * Returns whatever runExclusive returns for the show block.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        native.coroutineScopeHolder.runExclusive(
            "",
            block = NativeShowLambda(native, group, configuration, adSpace, enabled)::invoke,
        )
}
