/*
 * Runs fullscreen creative detection on an activity's root view with the given detector, gated by
 * two feature toggles. It first resolves the window's decor root view, and if there is none it
 * logs a warning and stops. Otherwise it logs what is being detected. JSON detection and the
 * WebView outer-HTML fetch then run independently, in that order, each only when its toggle is on,
 * so both, one or neither may happen. The private helpers only build log text through the
 * detector's formatMessage.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.view.View
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal suspend fun detectCreative(
    activity: Activity,
    detector: AppLovinCreativeDetector,
) {
    // Either the window or its decor view may be null; with no root view, neither detection path
    // has anything to inspect, so the function returns before any detection log.
    val rootView = activity.window?.decorView?.rootView ?: run {
        XMediatorLogger.warning(
            tag = AppLovinCreativeDetector.Companion.creativeDetectorTag,
        ) {
            logNoRootView(
                detector = detector,
            )
        }
        return
    }

    XMediatorLogger.info(
        tag = AppLovinCreativeDetector.Companion.creativeDetectorTag,
    ) {
        describeDetection(
            detector = detector,
            view = rootView,
        )
    }

    if (XMediatorToggles.fullscreenCreativeDetectorJson) {
        XMediatorLogger.info(
            tag = AppLovinCreativeDetector.Companion.creativeDetectorTag,
        ) {
            logJsonDetectionStart(
                detector = detector,
            )
        }
        detector.detectAppLovinCreative(
            fullscreenAdView = rootView,
        )
    }

    if (XMediatorToggles.fullscreenCreativeDetectorWebView) {
        XMediatorLogger.info(
            tag = AppLovinCreativeDetector.Companion.creativeDetectorTag,
        ) {
            logWebViewDetectionStart(
                detector = detector,
            )
        }
        detector.fetchOuterHtml(
            rootView = rootView,
        )
    }
}

/**
 * Builds text such as "Detecting for X-Y, class DecorView, iid: Z", where the class part is the
 * root view's runtime class name.
 */
private fun describeDetection(
    detector: AppLovinCreativeDetector,
    view: View,
) = detector.formatMessage(
    "Detecting for " +
        "${detector.config.placementType}-${detector.config.placementSubtype}, " +
        "class ${view.javaClass.simpleName}, " +
        "iid: ${detector.config.instanceId}",
)

private fun logJsonDetectionStart(
    detector: AppLovinCreativeDetector,
) = detector.formatMessage(
    "Will detect json",
)

private fun logWebViewDetectionStart(
    detector: AppLovinCreativeDetector,
) = detector.formatMessage(
    "Will detect WebView",
)

private fun logNoRootView(
    detector: AppLovinCreativeDetector,
) = detector.formatMessage(
    "No root view found",
)
