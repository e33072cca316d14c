package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block only; nothing loads until a CoroutineScope runs it.
 */
fun loadWebViewCoroutine(
    owner: ClickSessionState,
    view: WebView,
    request: LoadRequest,
    timeoutMillis: Long,
): suspend CoroutineScope.() -> Unit = {
    owner.loadWebView(view, request, timeoutMillis)
}
