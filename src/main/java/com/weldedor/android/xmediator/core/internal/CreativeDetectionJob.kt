/*
 * Runs creative detection on a fullscreen ad's activity by finding the window's root view and
 * passing it to an AppLovinCreativeDetector. Two feature toggles decide independently whether JSON
 * detection, HTML extraction, both or neither run. Each step is logged through the detector's own
 * message formatting.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class CreativeDetectionJob(
    private val activity: Activity,
    private val detector: AppLovinCreativeDetector,
) {
    suspend fun run() {
        val rootView = activity.window?.decorView?.rootView
        // With no window or decor view there is nothing to inspect, so the job logs a warning and
        // stops before calling the detector.
        if (rootView == null) {
            XMediatorLogger.warning(AppLovinCreativeDetector.detectorTag) {
                detector.formatMessage("No root view found")
            }
            return
        }
        XMediatorLogger.info(AppLovinCreativeDetector.detectorTag) {
            detector.formatMessage(
                "Detecting for ${detector.adInfo.name}-${detector.adInfo.type}, class ${rootView.javaClass.simpleName}, iid: ${detector.adInfo.instanceId}",
            )
        }
        if (XMediatorToggles.fullscreenCreativeDetectorJson) {
            XMediatorLogger.info(AppLovinCreativeDetector.detectorTag) {
                detector.formatMessage("Will detect json")
            }
            detector.detectCreative(rootView)
        }
        // This toggle is checked apart from the JSON one, so with both enabled detectCreative runs
        // first and extractHtml then runs on the same root view.
        if (XMediatorToggles.fullscreenCreativeDetectorWebView) {
            XMediatorLogger.info(AppLovinCreativeDetector.detectorTag) {
                detector.formatMessage("Will detect WebView")
            }
            detector.extractHtml(rootView)
        }
    }
}
