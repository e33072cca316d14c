/*
 * A loaded ad as the loader hands it to FullscreenAdController: the waterfall result (AdPlacement, the
 * type the expiration service registers it under) and its adapter's loadable (showLoadable is the
 * one to show).
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

internal interface BannerResultCallback {
    fun instance(): AdPlacement

    fun loadable(): Loadable

    fun showLoadable(): Loadable
}
