package com.drabenex.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.listeners.ExpirationListener
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdConfiguration
import com.weldedor.android.xmediator.core.internal.FullscreenAdController
import com.weldedor.android.xmediator.core.internal.NoAutoRefresh
import com.weldedor.android.xmediator.core.internal.ServiceLocator

/**
 * One app-open ad of one placement: it loads once through the placement's waterfall and is shown
 * once. The work is done by its FullscreenAdController.
 */
class AppOpen internal constructor(private val controller: FullscreenAdController) {

    interface Listener : LoadListener, ShowListener

    fun setListener(listener: Listener?) {
        controller.loadListener = listener
        controller.showListener = listener
    }

    /**
     * Told when the loaded ad expired before it was shown.
     */
    internal fun setExpirationListener(listener: ExpirationListener?) {
        controller.expirationListener = listener
    }

    @JvmOverloads
    fun load(customProperties: CustomProperties? = null) {
        controller.load2(customProperties ?: CustomProperties())
    }

    fun isReady(): Boolean = controller.canShow()

    fun show(activity: Activity) {
        controller.show2(activity, null)
    }

    fun show(activity: Activity, adSpace: String) {
        controller.show2(activity, adSpace)
    }

    fun isAdSpaceCapped(adSpace: String): Boolean = controller.isCapped(adSpace)

    fun destroy() {
        controller.destroy2()
    }

    companion object {
        /**
         * A fullscreen ad does not refresh itself and has no impression timeout.
         */
        private val FULLSCREEN_CONFIGURATION = AdConfiguration(NoAutoRefresh, null)

        @JvmStatic
        fun create(placementId: String): AppOpen =
            AppOpen(ServiceLocator.createFullscreenAdController(AdType.APP_OPEN, FULLSCREEN_CONFIGURATION, placementId))
    }
}
