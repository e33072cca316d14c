/*
 * Reads the HTML shown in a WebView and logs it with the ad details from the detector's config.
 * The page is read on the detector's UI dispatcher first, and the detector's field search is used
 * when that gives null. It then logs either an empty-HTML line or the flattened HTML under the
 * HTML category, and any exception along the way becomes a warning.
 */
package com.weldedor.android.xmediator.core.internal

import android.webkit.WebView
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.withContext

/**
 * Extracts the HTML of a [WebView] and logs it together with the ad details of the detector.
 */
internal class WebViewHtmlExtractor(
    private val reader: AppLovinCreativeDetector,
    private val view: WebView,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun extract() {
        try {
            // WebView must be used from the main thread, so the read runs inside withContext on
            // the UI dispatcher and only the resulting string comes back.
            var html = withContext(reader.contextProvider.uiDispatcher) {
                outerHtml(view, reader)
            }

            if (html == null) {
                XMediatorLogger.debug(AppLovinCreativeDetector.logCategory) { reflectionFallbackMessage(reader) }
                html = reader.findHtmlInFields(view)
            }

            // isNullOrBlank covers both a null from the fallback and a page that holds only
            // whitespace.
            if (html.isNullOrBlank()) {
                XMediatorLogger.info(AppLovinCreativeDetector.logCategory) { emptyHtmlMessage(reader) }
            } else {
                // Removing line breaks keeps the whole record on one log line, so the
                // pipe-separated fields below stay together.
                val cleanHtml = html.replace("\n", "").replace("\r", "")
                XMediatorLogger.info(AppLovinCreativeDetector.htmlCategory) {
                    describeHtmlRequest(reader, cleanHtml)
                }
            }
        } catch (e: Exception) {
            XMediatorLogger.warning(AppLovinCreativeDetector.logCategory) { failureMessage(reader, e) }
        }
    }

    /**
     * Builds a single pipe-separated record such as
     * "type:<adType>|med:<mediation>|adnetwork:<network>|ecpm:<ecpm>|iid:<instanceId>|html:<html>",
     * with the HTML always last.
     */
    private fun describeHtmlRequest(reader: AppLovinCreativeDetector, html: String): String {
        return "type:${reader.config.adType.value}" +
            "|med:${reader.config.mediation}" +
            "|adnetwork:${reader.config.network}" +
            "|ecpm:${reader.config.ecpm}" +
            "|iid:${reader.config.instanceId}" +
            "|html:$html"
    }

    private fun emptyHtmlMessage(reader: AppLovinCreativeDetector): String {
        return reader.logMessage("HTML is empty")
    }

    private fun reflectionFallbackMessage(reader: AppLovinCreativeDetector): String {
        return reader.logMessage("evaluateJavascript returned null, falling back to reflection")
    }

    private fun failureMessage(
        reader: AppLovinCreativeDetector,
        e: Exception
    ): String {
        return reader.logMessage("Failed to extract HTML: $e")
    }
}
