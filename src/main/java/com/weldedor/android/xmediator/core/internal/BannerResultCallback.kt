/*
 * A loaded ad as the loader hands it to FullscreenAdController: the instance that filled and its
 * adapter's loadable (showLoadable is the one to show).
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

internal interface BannerResultCallback {
    fun instance(): AdInstance

    fun loadable(): Loadable

    fun showLoadable(): Loadable
}
