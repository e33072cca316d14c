/*
 * Base class for web-view ads that passes its arguments through to u4. It adds a web view factory,
 * which defaults to n3(context), and a chrome client factory that builds an h3 from the given view
 * and this ad's timeout interface and event tracker.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient

internal abstract class WebViewAdBase(
    context: Context,
    location: String,
    adUnitRenderer: u5,
    viewProtocol: ia,
    adTypeTraits: String?,
    webViewTimeoutInterface: od,
    eventTrackerExt: yl = yl(),
    dependencyContainer: m7,
    createWebView: (Context) -> n3 = Companion::newWebView,
) : u4(
        context,
        location,
        adUnitRenderer,
        viewProtocol,
        adTypeTraits,
        dependencyContainer,
        createWebView,
        { view -> createChromeClient(webViewTimeoutInterface, eventTrackerExt, view) },
    ) {
    companion object {
        private fun newWebView(context: Context): n3 {
            return n3(context)
        }

        /**
         * The constructor's lambda captures webViewTimeoutInterface and eventTrackerExt, so u4
         * only supplies the view when it asks for a client.
         */
        fun createChromeClient(
            webViewTimeoutInterface: od,
            eventTrackerExt: yl,
            v: View,
        ): WebChromeClient {
            return h3(v, webViewTimeoutInterface, eventTrackerExt)
        }
    }
}
