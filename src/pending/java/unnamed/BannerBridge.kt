/*
 * Handles calendar, outside-app, share-sheet and toast requests from a banner by passing each to
 * an OverlayAdapter that reports to the banner view's own listener. Storing a picture instead runs
 * as a coroutine on the banner view.
 */
package unnamed

import android.content.Context
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.banner.HyprMXBannerView
import kotlinx.coroutines.launch

internal class BannerBridge(
    context: Context,
    private val bannerView: HyprMXBannerView
) : CalendarEventHandler {

    private val bridge = OverlayAdapter(context, 6)

    init {
        // The listener is set once at construction, so the adapter reports to the banner view from
        // the first call onward.
        bridge.listener = bannerView._overlayAdapterListener
    }

    @RetainMethodSignature
    override fun createCalendarEvent(jsonData: String) = bridge.createCalendarEvent(jsonData)

    @RetainMethodSignature
    override fun openOutsideApplication(url: String) = bridge.openOutsideApplication(url)

    @RetainMethodSignature
    override fun openShareSheet(jsonData: String) = bridge.openShareSheet(jsonData)

    @RetainMethodSignature
    override fun showToast(code: Int) = bridge.showToast(code)

    override fun storePicture(url: String) {
        // The store runs in a coroutine launched on the banner view, so the caller does not wait
        // for it.
        bannerView.launch {
            storePictureCoroutine(url)
        }
    }
}
