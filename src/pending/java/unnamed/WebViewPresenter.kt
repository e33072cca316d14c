/*
 * Connects a WebView host to a script-side view model reached through a bridge. Commands from the
 * bridge reach the host inside coroutines launched on the injected scope, and each call is dropped
 * when the host is null. Web view events such as downloads, load errors and JavaScript dialogs go
 * out as named bridge events with map payloads, and some replies choose the action: a redirect
 * URL, or whether a dialog is shown. Construction registers the presenter with the bridge and
 * fetches the starting configuration right away, so host settings are applied before any command
 * is queued. Permission replies arrive as JSON and settle a pending PermissionRequest found by its
 * id.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.webkit.DownloadListener
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

import com.hyprmx.android.sdk.utility.HyprMXLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the listener and bridge interfaces and delegates CoroutineScope to scope, so every
 * bare launch below runs in that scope's context.
 */
class WebViewPresenter(
    private var host: WebViewContainer?,
    webViewUserAgent: String,
    engine: QuickJsEngine,
    private val scope: CoroutineScope,

    bridge: ViewModelBridge,
) : DownloadListener, WebViewBridge, Presentable, CoroutineScope by scope, WebViewListener {

    /**
     * Only its delegate is used here, to send the shouldRedirectURL query for downloads.
     */
    private val urlFilter = ScopedEventSink(bridge, scope)
    /**
     * Its bridge is cast back to ViewModelBridge when sending error and alert events.
     */
    private val eventSender = BridgeHolder(bridge)
    private val permissionHandler = ViewModelScope(bridge, scope)
    private var fileChooserCallback: ValueCallback<*>? = null
    /**
     * Keyed by the permissionId that the JSON reply carries; an entry is removed when its reply is
     * handled, so a second reply for the same id finds nothing.
     */
    private val pendingPermissionRequests = mutableMapOf<Int, PermissionRequest>()
    private var nextRequestId = 0

    init {
        bridge.attachWebViewPresenter(this)

        // The reply is cast to String, so any other type throws a ClassCastException during
        // construction.
        val webViewConfiguration = bridge
            .sendEvent("getWebViewConfigurationString", null) as String
        updateWebViewConfiguration(webViewConfiguration)
    }

    override fun addJavascriptInterface() {
        // The host is read when the coroutine runs, not when it is queued.
        launch {
            host?.addJavascriptInterface()
        }
    }

    override fun imageCaptured(imageData: String) {
        launch {
            host?.imageCaptured(imageData)
        }
    }

    override fun navigateBack() {
        launch {
            host?.navigateBack()
        }
    }

    override fun navigateForward() {
        launch {
            host?.navigateForward()
        }
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        HyprMXLog.d("HyprMXWebViewPresenter", "onDownloadStart $url with type $mimetype")

        val eventData = mapOf(
            "url" to url,
            "mimeType" to mimetype
        )
        // Unlike the forwarding calls, this runs on the caller's thread. Only a
        // NavigationRedirectedEvent has an effect: the host loads its url, and any other parsed
        // event leaves the download ignored.
        val event = JsonUtils3.parse(urlFilter.delegate.sendEvent("shouldRedirectURL", eventData) as String)
        HyprMXLog.d("DefaultURLFilter", "shouldRedirectURL returned with " + (event.name as String))
        when (event) {
            is NavigationRedirectedEvent -> host?.loadUrl(event.url)
        }
    }

    override fun pauseJSExecution() {
        launch {
            host?.pauseJSExecution()
        }
    }

    @Throws(JSONException::class)
    override fun permissionResponse(permissionsResponseEventData: String) {
        // A malformed payload throws JSONException here, before the pending request is removed, so
        // that request stays in the map.
        val jsonObject = JSONObject(permissionsResponseEventData)
        val requestId = jsonObject.getInt("permissionId")
        val permissionArray = jsonObject.getJSONArray("permissions")

        val permissionsMap = HashMap<String, Boolean>()
        for (i in 0 until permissionArray.length()) {
            val permissionObject = permissionArray.getJSONObject(i)
            val androidPermission = permissionObject.getString("permission")
            val hasPermission = permissionObject.getBoolean("granted")
            // If the same permission name appears twice, the later entry wins.
            permissionsMap[androidPermission] = hasPermission
        }

        // Removed before grant or deny; with no matching id the request is null and both calls
        // below are skipped.
        val request = pendingPermissionRequests.remove(requestId)

        try {
            // Example: video granted true and audio granted false gives a list holding only the
            // video permission, which is then granted alone.
            val grantedPermissions = permissionsMap.filterValues { it }.keys.toList()
            when {
                grantedPermissions.isNotEmpty() -> {
                    request?.grant(grantedPermissions.toTypedArray())
                }
                else -> {
                    // Also reached for an empty permissions array.
                    request?.deny()
                }
            }
        } catch (e: Exception) {
            // Failures from grant or deny are logged, not rethrown; the request has already left
            // the map.
            HyprMXLog.e("HyprMXWebViewPresenter", "Exception while adjusting permissions: ${e.localizedMessage}")
        } catch (e: Error) {
            HyprMXLog.e("HyprMXWebViewPresenter", "Error while adjusting permissions: ${e.localizedMessage}")
        }
    }

    override fun postUrl(url: String, postData: String) {
        launch {
            host?.postUrl(url, postData)
        }
    }

    override fun removeJavascriptInterface() {
        launch {
            host?.removeJavascriptInterface()
        }
    }

    override fun resumeJSExecution() {
        launch {
            host?.resumeJSExecution()
        }
    }

    override fun runScript(script: String) {
        launch {
            host?.runScript(script)
        }
    }

    override fun setAdHtml(html: String) {
        launch {
            host?.setAdHtml(html)
        }
    }

    override fun setCatalogFramePost(data: String) {
        launch {
            host?.setCatalogFramePost(data)
        }
    }

    override fun setUrl(url: String) {
        launch {
            host?.setUrl(url)
        }
    }

    /*
     * Applies a web view configuration update to the host
     */
    override fun updateWebViewConfiguration(webViewConfigurationEventString: String) {

        // A missing key or a wrong value type throws, which yields null and leaves the host
        // settings unchanged.
        val configurationUpdate = try {
            val jsonObject = JSONObject(webViewConfigurationEventString)

            val scrollable = jsonObject.getBoolean("isWebViewScrollable")
            val scrollBounceEnabled = jsonObject.getBoolean("isWebViewScrollBounceEnabled")
            val allowsPinchGesture = jsonObject.getBoolean("allowsPinchGesture")
            val allowsLinkPreview = jsonObject.getBoolean("allowsLinkPreview")
            val javaScriptEnabled = jsonObject.getBoolean("javaScriptEnabled")
            val domStorageEnabled = jsonObject.getBoolean("domStorageEnabled")
            val loadWithOverviewMode = jsonObject.getBoolean("loadWithOverviewMode")
            val useWideViewPort = jsonObject.getBoolean("useWideViewPort")
            val displayZoomControls = jsonObject.getBoolean("displayZoomControls")
            val builtInZoomControls = jsonObject.getBoolean("builtInZoomControls")
            val supportMultipleWindows = jsonObject.getBoolean("supportsMultipleWindows")
            val alpha = jsonObject.getString("alpha")
            // The alpha string is prefixed to the color, so "FF" and "000000" give "FF000000".
            val backgroundColor = alpha + jsonObject.getString("backgroundColor")
            val customUserAgent = jsonObject.getString("customUserAgent")
            val playbackRequiresUserAction = jsonObject.getBoolean("playbackRequiresUserAction")

            WebViewConfigUpdate(
                scrollable,
                scrollBounceEnabled,
                allowsPinchGesture,
                allowsLinkPreview,
                javaScriptEnabled,
                domStorageEnabled,
                loadWithOverviewMode,
                useWideViewPort,
                displayZoomControls,
                builtInZoomControls,
                supportMultipleWindows,
                backgroundColor,
                customUserAgent,
                playbackRequiresUserAction
            )
        } catch (ex: Exception) {
            HyprMXLog.e("createWebViewConfigEvent",  "Exception parsing config ${ex.localizedMessage}")
            null
        }

        if (configurationUpdate != null) {
            host?.webViewSettings =
                WebViewConfiguration(
                    configurationUpdate.scrollable,
                    configurationUpdate.bounceEnable,
                    configurationUpdate.allowPinchGesture,
                    configurationUpdate.linkPreview,
                    configurationUpdate.javascriptEnabled,
                    configurationUpdate.domStorageEnabled,
                    configurationUpdate.loadWithOverviewMode,
                    configurationUpdate.useWideViewPort,
                    configurationUpdate.displayZoomControls,
                    configurationUpdate.builtInZoomControls,
                    configurationUpdate.supportMultiWindow,
                    configurationUpdate.backgroundColor,
                    configurationUpdate.customUserAgent,
                    configurationUpdate.playbackRequiresUserAction
                )
            // Applied after the assignment, so the host reads the new settings; this is not
            // launched and runs on the caller's thread, including during construction.
            host?.applySettings()
        } else {
            HyprMXLog.d("HyprMXWebViewPresenter", "Error parsing webview configuration update event")
        }
    }

    /**
     * Forwards a load error to the bridge as three string fields.
     */
    fun receivedError(errorMessage: String, errorCode: String, url: String) {
        val errorData = mapOf(
            "errorMessage" to errorMessage,
            "errorCode" to errorCode,
            "url" to url,
        )
        (eventSender.bridge as ViewModelBridge).sendEvent("onReceivedError", errorData)
    }

    // Handle JavaScript alerts and confirms. The presentation side decides whether
    // the dialog is shown; otherwise the result is resolved right away.
    fun handleJsAlert(
        showCancel: Boolean,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // Ask the presentation side whether the alert should be displayed.
        val eventData = mapOf(
            "url" to url,
            "message" to message,
            "showCancel" to showCancel
        )
        // The bridge reply is cast to Boolean. Both branches return true, so the JsResult is
        // always settled here, either by a dialog button or right away.
        return if ((eventSender.bridge as ViewModelBridge).sendEvent("javaScriptAlertAttempt", eventData) as Boolean) {
            // Without an activity no dialog can be built, so the result is cancelled.
            val a: Activity? = this.host?.containingActivity

            if (a != null) {
                val ad = AlertDialog.Builder(a)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.ok,
                        JsDialogClickListener(result)
                    )
                // Only confirm-style prompts get a cancel button and can be dismissed.
                if (showCancel) {
                    ad.setNegativeButton(R.string.cancel, JsResultCancelListener(result))
                        .setCancelable(true)
                }

                //If this cancelled via touch outside, we treat it as a cancel
                ad.setOnCancelListener(JsDialogCancelListener(result))
                val dialog = ad.create()
                // Touching outside the dialog triggers the cancel listener set above.
                dialog.setCanceledOnTouchOutside(true)

                dialog.show()
            } else {
                result.cancel()
            }

            true
        } else {
            // When the dialog is declined, a confirm-style prompt resolves as cancel and a plain
            // alert resolves as confirm, so the page does not stay blocked.
            if (showCancel) {
                result.cancel()
            } else {
                result.confirm()
            }
            true
        }
    }

    // Not supported here; always throws.
    override fun identifier(): String = throw NullPointerException()

    // Not supported here; always throws.
    override fun update(value: Any?): Unit = throw NullPointerException()
}
