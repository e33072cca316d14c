package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

/**
 * The ad a waterfall run loaded: the filled instance's loadable, which is also the one to show,
 * and the run's result.
 */
internal class LoadedAd(private val loadable: Loadable, private val placement: AdPlacement) : BannerResultCallback {
    override fun instance(): AdPlacement = placement

    override fun loadable(): Loadable = loadable

    override fun showLoadable(): Loadable = loadable
}
