/*
 * Waits for a WebView to finish loading, then reads its outer HTML through the creative detector.
 */
package com.weldedor.android.xmediator.core.internal

import android.webkit.WebView

import kotlinx.coroutines.delay

private class WebViewProgressWaiter(
    private val webView: WebView,
    private val injector: AppLovinCreativeDetector,
) {
    private val waitMs: Long = 5000L
    private val intervalMs: Long = 100L
    suspend fun awaitOuterHtml(): String? {
        var elapsed = 0L
        // Polls every 100 ms for at most 5000 ms (50 polls); when time runs out the HTML is read
        // anyway.
        while (webView.progress < 100 && elapsed < waitMs) {
            delay(intervalMs); elapsed += intervalMs
        }
        return injector.evaluateOuterHtml(webView)
    }

}
