/*
 * Adapts the banner native interface to the presenter. Each callback starts a coroutine that hands
 * its arguments to a helper. Most callbacks call extension helpers on the weak presenter
 * reference, so the bridge never extends the presenter's lifetime. The rest build action objects,
 * from the presenter, the bridge or the argument alone.
 */
package unnamed

import com.hyprmx.android.sdk.banner.BannerNativeInterface
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each native callback launches a coroutine in the given scope, so calls return immediately and
 * nothing starts once that scope is cancelled.
 */
internal class BannerNativeBridge(
    presenter: HyprMXBannerPresenter,
    scope: CoroutineScope
) : BannerNativeInterface, CoroutineScope by scope {
    /**
     * Held weakly so pending callbacks do not keep the presenter alive; helpers receive the
     * reference itself.
     */
    val listenerRef = WeakReference(presenter)

    override fun loadAdSuccess() {
        launch { unnamed.StartOmSessionCoroutine() }
    }

    override fun loadAdFailed(message: String) {
        // The message is captured by the coroutine and forwarded unchanged.
        launch { listenerRef.notifyLoadAdFailed(message) }
    }

    override fun startVisibilityTracking(
        minimumVisibleDurationMillis: Long,
        minimumVisibleDips: Int
    ) {
        launch {
            // Both thresholds are forwarded as given, with no range check in this class.
            listenerRef.notifyStartVisibilityTracking(minimumVisibleDurationMillis, minimumVisibleDips)
        }
    }

    override fun storePicture(imageUrl: String) {
        launch { listenerRef.notifyStorePicture(imageUrl) }
    }

    override fun createCalendarEvent(calendarEvent: String) {
        // The weak reference is read once here. If the presenter has been collected, no click
        // action is created and the calendar event string is dropped.
        launch { listenerRef.get()?.let { unnamed.BannerClickAction(it, calendarEvent, null).invokeSuspend(Unit) } }
    }

    override fun openOutsideApplication(link: String) {
        // Unlike the other callbacks, this one gives the helper the bridge itself rather than the
        // presenter reference, along with the link.
        launch { unnamed.BannerClickCoroutine(1, this@BannerNativeBridge, link).run() }
    }

    override fun startOMSession() {
        launch { listenerRef.blockingGetOmSdkData() }
    }

    override fun finishOMSession() {
        launch { listenerRef.notifyFinishOmSession() }
    }

    override fun adImpression() {
        launch { listenerRef.loadAd() }
    }

    override fun onAdClicked() {
        launch { listenerRef.notifyAdClicked() }
    }

    override fun stopVisibilityTracking() {
        launch { listenerRef.notifyStopVisibilityTracking() }
    }

    override fun showPlatformBrowser(url: String) {
        launch { unnamed.StartOmSessionAction(url) }
    }

    override fun showHyprMXBrowser(html: String) {
        launch { listenerRef.notifyShowHyprMXBrowser(html) }
    }

    override fun hyprMXBrowserClosed() {
        launch { listenerRef.notifyHyprMXBrowserClosed() }
    }
}
