/*
 * Pulls the HTML of an ad WebView and logs it with the ad's details. Evaluation runs on the main
 * dispatcher, a null result falls back to owner.extractHtml, and a non-blank result goes to the
 * HTML log tag.
 */
package com.weldedor.android.xmediator.core.internal

import android.webkit.WebView
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class HtmlExtractionCoroutine(
    private val owner: AppLovinCreativeDetector,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // WebViewProgressWaiter is the block run on the main dispatcher, where WebView calls
            // have to be made.
            val html = withContext(owner.dispatchers.main, WebViewProgressWaiter(webView = webView, evaluator = owner))
                ?: run {
                XMediatorLogger.debug(tag = AppLovinCreativeDetector.TAG) { owner.formatLog("evaluateJavascript returned null, falling back to reflection") }
                owner.extractHtml(webView)
            }
            if (html.isNullOrBlank()) {
                XMediatorLogger.info(tag = AppLovinCreativeDetector.TAG) { owner.formatLog("HTML is empty") }
            } else {
                // Line breaks are removed so the record stays on one log line, e.g. "<p>\nhi</p>"
                // becomes "<p>hi</p>".
                val htmlViewFormat = html.replace("\n", "").replace("\r", "")
                XMediatorLogger.info(AppLovinCreativeDetector.HTML_TAG) {
                    "type:${owner.adInfo.type}|med:${owner.adInfo.mediation}|adnetwork:${owner.adInfo.adNetwork}" +
                        "|ecpm:${owner.adInfo.ecpm}|iid:${owner.adInfo.instanceId}|html:$htmlViewFormat"
                }
            }
        } catch (ex: Exception) {
            // Catching Exception also catches CancellationException, so a cancellation ends here
            // as a warning.
            XMediatorLogger.warning(tag = AppLovinCreativeDetector.TAG) { owner.formatLog("Failed to extract HTML: $ex") }
        }
    }
}
