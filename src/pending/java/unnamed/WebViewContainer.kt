/*
 * A FrameLayout that holds one WebView filling it and routes that WebView's events and settings
 * through a WebViewPresenter. bind either renames an existing presenter's view model or, when
 * there is none, builds a bridge and presenter from the SDK-wide presenter factory. It installs
 * the new presenter as the WebView's client, chrome client and download listener and registers the
 * two JavaScript interfaces. applySettings copies a WebViewConfiguration onto the WebView, and
 * size, attach and detach changes are forwarded to the presenter. destroyWebView unlinks the
 * presenter and activity and destroys the WebView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.hyprmx.android.sdk.utility.HyprMXLog

class WebViewContainer(
    context: Context,
    webView:WebView = JsonUtils.createWebView(context)
) : FrameLayout(context, null, 0) {

    var presenter: WebViewPresenter? = null
    var containingActivity: Activity? = null
    var webViewSettings: WebViewConfiguration? = null

    var webView:WebView = webView
    /**
     * currentUrl and progress are read once, at construction, from the constructor's WebView, so
     * they do not follow later loads or a replaced webView.
     */
    val currentUrl: String? = webView.url
    val progress: Int = webView.progress

    init{
        this.webView.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            // Adds the WebView as a child that fills this container.
            this@WebViewContainer.addView(this)
        }
    }

    fun attachJsInterfaces() {
        HyprMXLog.d("HyprMXWebView", "Attaching JS Interfaces")
        // Does nothing until a presenter exists; both bridges wrap the same presenter. loadUrl
        // calls this again before every load.
        presenter?.let{
            webView.addJavascriptInterface(
                AdJavascriptBridge(it),
                "AndroidOfferViewerJavascriptInterface"
            )
            webView.addJavascriptInterface(
                MraidJsBridge(it),
                "mraidJSInterface"
            )
        }
    }
    /**
     * @param viewModelName to bind to.
     * @param userAgent to be used for this WebView, or default if null or blank.
     */
    fun bind(viewModelName: String, userAgent: String?) {
        // A null or blank userAgent leaves the WebView's current agent unchanged.
        if(!userAgent.isNullOrBlank()) {
            webView.settings.userAgentString = userAgent
        }

        // With an existing presenter, only a changed view model name causes a rebind. The return
        // ends bind here, so this path does not reach attachJsInterfaces.
        presenter?.apply presenter@ {
            (this.eventSender.bridge as ViewModelBridge).apply{
                if(this.viewModelName != viewModelName) {
                    HyprMXLog.d("HyprMXWebViewPresenter", "Rebind webview from ${this.viewModelName} to $viewModelName")
                    this.viewModelName = viewModelName
                    attachWebViewPresenter(this@presenter)
                }
            }
            return
        }
        // With no presenter and no factory, nothing is created and attachJsInterfaces below has
        // nothing to attach. A factory of any other type fails the cast.
        getPresenterFactory()?.let {
            val presenterFactory = it as DefaultPresenterFactory
            val bridge = ViewModelBridge(
                executor = presenterFactory.factory,
                viewModelName = viewModelName,
                removeCommand = "ViewModelController.removeViewModel"
            )
            presenter = WebViewPresenter(
                host = this,
                viewModelName = viewModelName,
                executorFactory = presenterFactory.factory,
                mainScope = presenterFactory.scope,
                eventSender = bridge
            )
            HyprMXLog.d("HyprMXWebView", "Updating webview with chrome, client, download, js listeners")
            webView.apply {
                // presenter was assigned just above, so these non-null assertions hold.
                webViewClient = WebViewClientAdapter(presenter!!)
                webChromeClient = ChromeClient(presenter!!)
                setDownloadListener(presenter)
            }
        }
        attachJsInterfaces()
    }

    private fun getPresenterFactory(): PresenterFactory? {
        return HyprMXSdkHolder.hyprMXController?.b?.v
    }

    fun destroyWebView() {
        presenter?.let {
            // Asks the view model through the bridge whether to blank the page first; only an
            // exact true result loads about:blank.
            val shouldLoadAboutBlank = (it.eventSender.bridge as ViewModelBridge).sendEvent(
                "shouldLoadAboutBlank", null
            )
            if (shouldLoadAboutBlank == true) {
                webView.loadUrl("about:blank")
            }
        }
        // Clearing host before dropping the presenter removes its reference back to this view.
        presenter?.host = null
        presenter = null
        containingActivity = null
        HyprMXLog.d("HyprMXWebView", "Removing JS Interfaces")
        presenter?.let {
            webView.removeJavascriptInterface("AndroidOfferViewerJavascriptInterface")
            webView.removeJavascriptInterface("mraidJSInterface")
        }
        // Replaces the presenter-backed clients before destroy, so the WebView no longer holds
        // them.
        webView.webChromeClient = null
        webView.webViewClient = WebViewClient()
        webView.destroy()
    }

    fun loadUrl(url: String) {
        attachJsInterfaces()
        HyprMXLog.d("HyprMXWebView", "loadUrl($url) with userAgent = null")

        webView.loadUrl(url)
    }

    fun applySettings() {
        webViewSettings?.apply {

            val customUserAgent = this.customUserAgent

            // Non-scrollable configs install MoveTouchListener and hide this container's scroll
            // bars. Scrollable ones only remove the touch listener and leave the scroll bars as
            // they were.
            if (scrollable) {
                webView.apply {
                    setOnTouchListener(null)
                }
            } else {
                webView.apply {
                    setOnTouchListener(MoveTouchListener())
                }
                this@WebViewContainer.apply {
                    isHorizontalScrollBarEnabled = false
                    isVerticalScrollBarEnabled = false
                }
            }

            webView.apply {
                // backgroundColor is expected without the leading #, for example "FF0000" becomes
                // "#FF0000". Color.parseColor throws IllegalArgumentException for a value it
                // cannot parse.
                setBackgroundColor(Color.parseColor("#$backgroundColor"))
                overScrollMode = if (bounceEnable) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
                // A null or empty custom agent keeps the current one, while a blank but non-empty
                // one is still applied.
                if (!customUserAgent.isNullOrEmpty()) {
                    settings.userAgentString = customUserAgent
                }
                settings.javaScriptEnabled = javascriptEnabled
                settings.domStorageEnabled = domStorageEnabled
                settings.loadWithOverviewMode = loadWithOverviewMode
                settings.useWideViewPort = useWideViewPort
                settings.setSupportZoom(allowPinchGesture)
                settings.displayZoomControls = displayZoomControls
                settings.builtInZoomControls = builtInZoomControls
                settings.setSupportMultipleWindows(supportMultiWindow)
                settings.mediaPlaybackRequiresUserGesture = playbackRequiresUserAction
            }
        }
    }

    /**
     * The permission handler is notified before super here, but after super on detach.
     */
    override fun onAttachedToWindow() {
        HyprMXLog.d("HyprMXWebView", "onAttachedToWindow ${presenter?.let { (it.eventSender.bridge as ViewModelBridge).viewModelName }}")
        presenter?.permissionHandler?.notifyLifecycle("onAttachedToWindow")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        HyprMXLog.d("HyprMXWebView", "onDetachedFromWindow ${presenter?.let { (it.eventSender.bridge as ViewModelBridge).viewModelName }}")
        super.onDetachedFromWindow()
        presenter?.permissionHandler?.notifyLifecycle("onDetachedFromWindow")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        presenter?.apply {
            // Reports the new size to the view model as a webViewSizeChange event, with height and
            // width converted by pxToDp.
            val widthInDp = w.pxToDp(context)
            val heightInDp = h.pxToDp(context)
            val map = mapOf(Pair("height", heightInDp), Pair("width", widthInDp))
            (this.eventSender.bridge as ViewModelBridge).sendEvent("webViewSizeChange", map)
        }
    }

    /**
     * Unlike bind, this sets the agent unconditionally, even when it is empty.
     */
    fun setUserAgent(userAgent:String){
        webView.settings.userAgentString = userAgent
    }

}
