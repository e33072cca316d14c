/*
 * Builds an AppLovinCreativeDetector from the loaded ad's filled instance. It returns null when
 * the fullscreen creative detector toggle is off. It also returns null, after logging a warning
 * under the detector tag, when no instance filled.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal object FullscreenDetectorFactory {
    fun createDetector(
        adObserverSource: BannerResultCallback,
        dispatchers: CoroutineDispatchers,
        application: Application,
    ): AppLovinCreativeDetector? {
        if (!XMediatorToggles.fullscreenCreativeDetector) return null
        val request = adObserverSource.instance()
        // A request without a filled instance takes the warning path.
        val success = request.currentInstance()
        if (success == null) {
            XMediatorLogger.warning(AppLovinCreativeDetector.detectorTag) { noAdResultSuccessMessage() }
            return null
        }
        // The network fields come from the filled instance, the type and the lifecycle id from the
        // request.
        val config = AdLogContext(success.networkName(), request.adType, success.config.instanceId, request.lifecycleId)
        return AppLovinCreativeDetector(config, DefaultCoroutineContextProvider(dispatchers), application)
    }

    fun noAdResultSuccessMessage(): String = "No ad result success"
}
