/*
 * Shows a newly loaded native ad in the owner's view during autorefresh, running on the owner's
 * execution dispatcher. If the show succeeds, the previous current ad is destroyed, the new ad
 * takes its place, and the listener gets load and show callbacks. If it fails, the new ad is
 * destroyed and the last rendered ad is drawn again. With no view, it logs an error and destroys
 * the new ad.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.native_.NativeAd
import com.drabenex.xmediator.core.utils.logging.Level
import com.weldedor.android.xmediator.core.internal.NativeShowConfiguration
import com.weldedor.android.xmediator.core.internal.toLoadResult

import kotlinx.coroutines.withContext

internal suspend fun showAutorefreshContinuation(owner: Native, ad: NativeAd, renderInfo: NativeShowConfiguration, autorefreshListener: Native.AutorefreshListener) {
    withContext(owner.dispatcherHolder.executionDispatcher) {
        // The view's children are cleared before showing, so a failed show leaves it empty until
        // the fallback render below.
        owner.viewHolder.view?.removeAllViews()
        val adView = owner.viewHolder.view
        if (adView != null) {
            val showResult = ad.show(adView, renderInfo.configuration, renderInfo.adSpace, owner.listener)
            when (showResult) {
                is Either.Success -> {
                    owner.log(Level.INFO) { "Showed autorefresh ad for ${renderInfo.adSpace}" }
                    // The old ad is destroyed only after the new one shows, and the swap happens
                    // on the autorefresh listener's owner.
                    autorefreshListener.owner.currentAd.destroy()
                    autorefreshListener.owner.currentAd = ad
                    owner.listener?.onLoaded(showResult.value.payload.toLoadResult())
                    owner.listener?.onShowed()
                    owner.handleRendered(showResult.value)
                }
                is Either.Error -> {
                    owner.logger.log(Level.INFO) { "Failed autorefresh rendering for ${renderInfo.adSpace}: ${showResult.error.message}" }
                    ad.destroy()
                    // The view is read again after the show attempt instead of reusing the earlier
                    // reference.
                    val adView = owner.viewHolder.view
                    if (adView != null) {
                        // Falls back to rendering the last shown ad again
                        owner.lastRendered?.let { owner.adRenderer.render(it, adView) }
                    } else {
                        owner.log(Level.ERROR) { "No view to show the autorefresh ad" }
                    }
                }
            }
        } else {
            owner.log(Level.ERROR) { "No view to show the autorefresh ad" }
            ad.destroy()
        }
    }
}
