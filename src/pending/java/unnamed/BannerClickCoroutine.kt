/*
 * Handles a banner click for one of two owners, chosen by kind. Kind 0 passes the url to the
 * browser controller on the main dispatcher. Any other kind first tells the banner view's listener
 * about the click, then asks the banner holder to open the url outside the app. Both paths return
 * quietly when their reference yields null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerClickCoroutine(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val url: String,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val controller = (scope as StateRef).controllerRef.get() as BrowserAdController? ?: return
                withContext(Dispatchers.Main, SuspendTask(controller, url, null, 3))
            }
            else -> {
                val presenter = (scope as BannerNativeBridge).listenerRef.get() as HyprMXBannerPresenter? ?: return
                val holder = presenter.bannerHolder
                if (holder != null) {
                    val view = holder.bannerView
                    view.listener?.onAdClicked(view)
                }
                // The holder is read again here, so a null holder skips both the listener call and
                // the open call.
                val opener = presenter.bannerHolder
                opener?.openOutsideApplication(url)
            }
        }
    }
}
