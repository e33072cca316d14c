/*
 * Finds a WebView in a view hierarchy and, when its class name looks like AppLovin's, reads
 * private fields through reflection to log an ad response as JSON or to find HTML text.
 * detectCreative goes from the WebView to its field "e", then searches that object's fields for
 * JSON text. findHtmlInFields follows the same "e" object but looks at field "n" first, then at
 * any string that looks like HTML. Lifecycle registration hands this detector to an
 * ActivityLifecycleObserver, and unregisterLifecycle only has an effect after registerLifecycle.
 * detectCreative, extractJsonReflectively and findHtmlInFields catch exceptions and log them
 * instead of throwing.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.view.View
import android.webkit.WebView
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.reflect.Field
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Detects AppLovin creative WebViews.
 *
 * Searches a view hierarchy for AppLovin WebView containers and attempts to extract
 * creative information from the ad response through reflection.
 * Uses WebView.evaluateJavascript to extract HTML.
 */
internal class AppLovinCreativeDetector(
    internal val adInfo: AdLogContext,
    internal val contextProvider: CoroutineContextProvider,
    private val application: Application,
) {
    /**
     * Keeps the observer that was registered with the Application so that the same instance can be
     * unregistered; it is null while nothing is registered.
     */
    private var lifecycleCallback: ActivityLifecycleObserver? = null
    @JvmField
    internal val scope = CoroutineScope(SupervisorJob() + contextProvider.context.value)
    @JvmField
    internal var isDetecting = false

    /**
     * Starts monitoring activity lifecycle events to detect creatives.
     */
    fun registerLifecycle() {
        // The field keeps only the most recent callback, and unregisterLifecycle removes that one.
        val callback = ActivityLifecycleObserver(this)
        application.registerActivityLifecycleCallbacks(callback)
        lifecycleCallback = callback
    }

    /**
     * Stops monitoring lifecycle events.
     */
    fun unregisterLifecycle() {
        lifecycleCallback?.let {
            // Any throwable from unregistering is swallowed, and the reference is cleared either
            // way, so a second call does nothing.
            try {
                application.unregisterActivityLifecycleCallbacks(it)
            } catch (e: Throwable) {
                // Ignored
            }
        }
        lifecycleCallback = null
    }

    /**
     * Detects AppLovin creative in the given view hierarchy and logs its ad response.
     */
    fun detectCreative(view: View) {
        try {
            // The search is depth-first and returns the first WebView it finds, so a hierarchy
            // with several WebViews is judged only by the first one in child order.
            val webView = findWebView(view)
            if (webView == null) {
                XMediatorLogger.info(detectorTag) {
                    noWebViewMessage()
                }
                return
            }

            var webViewClass: Class<*>? = webView.javaClass
            // The exact class name is checked first, then any name that contains "applovin" in any
            // letter case; for example, a class named com.applovin.SomeView passes through the
            // second branch.
            val isAppLovinWebView = when {
                webViewClass?.name == "com.applovin.impl.adview.b" -> true

                webViewClass?.name?.contains("applovin", ignoreCase = true) == true -> true

                else -> false
            }

            if (!isAppLovinWebView) {
                XMediatorLogger.info(detectorTag) {
                    notAppLovinMessage()
                }
                return
            }

            // Find the field 'e' in the class hierarchy
            var field: Field? = null
            // getDeclaredField only sees fields declared on that exact class, so the loop climbs
            // superclasses until one declares "e". It ends with field still null once the chain
            // passes Object.
            while (webViewClass != null) {
                try {
                    field = webViewClass.getDeclaredField("e")
                    break
                } catch (e: NoSuchFieldException) {
                    webViewClass = webViewClass.superclass
                }
            }
            if (field == null) {
                XMediatorLogger.info(detectorTag) {
                    creativeFieldMissingMessage()
                }
                return
            }

            // isAccessible lets reflection read the field even when it is private; any failure
            // here is caught by the outer handler.
            field.isAccessible = true
            val bannerViewManagerObj = field.get(webView)
            if (bannerViewManagerObj == null) {
                XMediatorLogger.info(detectorTag) {
                    creativeFieldNullMessage()
                }
                return
            }

            val originalFullResponse = extractJsonReflectively(bannerViewManagerObj)
            // Non-empty JSON text is logged in full at debug level under the MAX-JSON category; a
            // null or empty result only produces an info message.
            if (!originalFullResponse.isNullOrEmpty()) {
                XMediatorLogger.debug(jsonTag) {
                    originalFullResponse
                }
            } else {
                XMediatorLogger.info(detectorTag) {
                    emptyResponseMessage()
                }
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            // The handler catches Exception, not Throwable, so reflection and access errors become
            // a warning that carries the exception message.
            XMediatorLogger.warning(detectorTag) {
                creativeExtractionError(e)
            }
        }
    }

    /**
     * Extracts a JSON-formatted response from the AppLovin object using reflection.
     */
    fun extractJsonReflectively(target: Any): String? {
        // Candidate names are tried in this order, and the first one whose value's text starts
        // with "{" or "[" wins. For example, if originalFullResponse is null but fullResponse
        // holds "{...}", fullResponse is returned.
        val jsonFieldNames = listOf("originalFullResponse", "fullResponse", "adObject", "response")

        try {
            val clazz = target.javaClass

            for (fieldName in jsonFieldNames) {
                var currentClass: Class<*>? = clazz
                var jsonField: Field? = null

                // The same superclass walk as for "e", repeated separately for each candidate
                // name.
                while (currentClass != null) {
                    try {
                        jsonField = currentClass.getDeclaredField(fieldName)
                        break
                    } catch (e: NoSuchFieldException) {
                        currentClass = currentClass.superclass
                    }
                }

                if (jsonField != null) {
                    jsonField.isAccessible = true
                    // toString() lets either a String or an object such as a JSONObject match; a
                    // value whose text does not start with a bracket is skipped and the next name
                    // is tried.
                    val fullResponse = jsonField.get(target)?.toString()
                    if (!fullResponse.isNullOrEmpty() &&
                        (fullResponse.startsWith("{") || fullResponse.startsWith("["))
                    ) {
                        XMediatorLogger.debug(detectorTag) { jsonFieldFoundMessage(fieldName, clazz) }
                        return fullResponse
                    }
                }
            }

            // The fallback scan covers only fields declared on the target's own class, not its
            // superclasses. It accepts any non-null value whose class name contains "json" in any
            // letter case and whose text starts with a bracket.
            val fields = clazz.declaredFields
            for (field in fields) {
                // A failure on one field is swallowed so that the scan continues with the next
                // field.
                try {
                    field.isAccessible = true
                    val value = field.get(target)
                    if (value != null) {
                        val typeName = value.javaClass.name.lowercase()
                        if (typeName.contains("json") || value.javaClass.simpleName == "JSONObject") {
                            val fullResponse = value.toString()
                            if (fullResponse.startsWith("{") || fullResponse.startsWith("[")) {
                                XMediatorLogger.debug(detectorTag) { jsonObjectFoundMessage(field, value) }
                                return fullResponse
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Continue to next field
                }
            }

            // Reaching this point means nothing matched; the debug message lists every field name
            // declared on the target's class.
            XMediatorLogger.debug(detectorTag) {
                noJsonFieldMessage(clazz)
            }
            return null
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            XMediatorLogger.warning(detectorTag) {
                jsonReflectionError(e)
            }
            return null
        }
    }

    /**
     * Extracts HTML from the AppLovin WebView found in the given view hierarchy.
     */
    suspend fun extractHtml(view: View) {
        // When no WebView is found, the method logs and returns before any context switch.
        val webView = findWebView(view) ?: run {
            XMediatorLogger.info(detectorTag) {
                webViewNotFoundMessage()
            }
            return
        }

        // Searches the fields first, then evaluates the page's outer HTML, both on the provider's
        // coroutine context.
        withContext(contextProvider.context.value) {
            val fieldHtml = findHtmlInFields(webView)
            if (!fieldHtml.isNullOrEmpty()) {
                XMediatorLogger.debug(webViewTag) { fieldHtml }
            }
            val outerHtml = evaluateOuterHtml(webView)
            if (!outerHtml.isNullOrEmpty()) {
                XMediatorLogger.debug(webViewTag) { outerHtml }
            }
        }
    }

    /**
     * Tries to find HTML content directly in AppLovin WebView fields.
     */
    fun findHtmlInFields(webView: WebView): String? {
        try {
            var webViewClass: Class<*>? = webView.javaClass
            var field: Field? = null
            while (webViewClass != null) {
                try {
                    field = webViewClass.getDeclaredField("e")
                    break
                } catch (e: NoSuchFieldException) {
                    webViewClass = webViewClass.superclass
                }
            }

            // Returns null without logging when "e" is absent or holds null, whereas
            // detectCreative logs each of these cases.
            if (field == null) return null

            field.isAccessible = true
            val bannerViewManagerObj = field.get(webView)
            if (bannerViewManagerObj == null) return null

            // Try to find 'n' field which might contain HTML content
            var managerClass: Class<*>? = bannerViewManagerObj.javaClass
            var nField: Field? = null
            while (managerClass != null) {
                try {
                    nField = managerClass.getDeclaredField("n")
                    break
                } catch (e: NoSuchFieldException) {
                    managerClass = managerClass.superclass
                }
            }

            // A value in "n" that is not a String becomes null through the safe cast, so the code
            // falls through to the string scan.
            val htmlFromN = if (nField != null) {
                nField.isAccessible = true
                nField.get(bannerViewManagerObj) as? String
            } else {
                null
            }

            if (!htmlFromN.isNullOrEmpty()) {
                return htmlFromN
            }

            // Look for any string fields that might contain HTML
            val fields = bannerViewManagerObj.javaClass.declaredFields
            for (f in fields) {
                if (f.type == String::class.java) {
                    f.isAccessible = true
                    val value = f.get(bannerViewManagerObj) as? String
                    if (value != null) {
                        val lowerValue = value.lowercase()
                        if (lowerValue.contains("<html") || lowerValue.contains("<body") ||
                            lowerValue.contains("<a ") || lowerValue.contains("<button")
                        ) {
                            return value
                        }
                    }
                }
            }

            return null
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            // Failures here are logged at debug level, not warning, and the method returns null.
            XMediatorLogger.debug(detectorTag) {
                htmlExtractionError(e)
            }
            return null
        }
    }

    /**
     * Turns the callback-based evaluateJavascript into a suspend call; the result is the value the
     * WebView passes to the callback, which is a JSON-encoded string.
     */
    suspend fun evaluateOuterHtml(webView: WebView): String? = suspendCancellableCoroutine { cont ->
        webView.evaluateJavascript("document.documentElement.outerHTML") { result ->
            cont.resume(result)
        }
    }

    /**
     * A WebView is returned at once, without searching its children. For a ViewGroup, the children
     * are visited in index order and the first match is returned; any other view gives null.
     */
    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findWebView(child)
                if (result != null) return result
            }
        }
        return null
    }

    companion object {
        /**
         * detectorTag carries status and error messages, and jsonTag carries the extracted
         * response text.
         */
        @get:JvmName("getDetectorTag")
        internal val detectorTag = Category("CREATIVE-DETECTOR")
        private val jsonTag = Category("MAX-JSON")
        private val webViewTag = Category("CREATIVE-WEBVIEW")
    }

    /**
     * Every message gets a prefix built from the ad info's name and lid, in the form
     * "[name](lid:lid) text".
     */
    @JvmName("formatMessage")
    internal fun formatMessage(message: String) = "[${adInfo.name}](lid:${adInfo.lid}) $message"

    private fun noWebViewMessage() = formatMessage("AppLovin creative not found - no WebView")

    private fun notAppLovinMessage() = formatMessage("AppLovin creative not found - WebView is not AppLovin class")

    private fun creativeFieldMissingMessage() = formatMessage("AppLovin creative not found - field 'e' not found")

    private fun creativeFieldNullMessage() = formatMessage("AppLovin creative not found - field 'e' is null")

    private fun emptyResponseMessage() = formatMessage("AppLovin creative not found - originalFullResponse is null or empty")

    fun webViewNotFoundMessage() = formatMessage("WebView not found")

    private fun creativeExtractionError(e: Exception) = formatMessage("Failed to extract AppLovin creative: ${e.message}")

    private fun htmlExtractionError(e: Exception) = formatMessage("Failed to extract HTML from fields: ${e.message}")

    fun jsonReflectionError(e: Exception) = formatMessage("Failed to extract JSON via reflection: ${e.message}")

    private fun jsonFieldFoundMessage(
        fieldName: String,
        clazz: Class<*>,
    ) = formatMessage("Found JSON in field '$fieldName' of class ${clazz.name}")

    private fun jsonObjectFoundMessage(
        field: Field,
        value: Any,
    ) = formatMessage("Found JSON object in field '${field.name}' (type: ${value.javaClass.simpleName})")

    /**
     * Lists only the fields declared on the given class, joined with joinToString's default comma
     * separator.
     */
    private fun noJsonFieldMessage(clazz: Class<*>) =
        formatMessage(
            "No JSON field found in ${clazz.name}. Available fields: ${clazz.declaredFields.joinToString { it.name }}",
        )
}
