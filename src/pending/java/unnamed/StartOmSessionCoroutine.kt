/*
 * Starts an Open Measurement session on the banner's web view, then reports impression and loaded
 * events. It stops silently when the view reference, banner delegate or open-measurement
 * controller is missing.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner

/**
 * Starts an Open Measurement session for the banner's web view and reports the impression.
 */
class StartOmSessionCoroutine(
    private val bannerController: BannerController
) {
    suspend operator fun invoke() {
        val presenter = bannerController.viewRef.get() ?: return
        val delegate = presenter.bannerDelegate ?: return
        val bannerView = delegate.bannerView
        HyprMXLog.d("HyprMXBannerView", "startOMSession ")
        // Stays null when no open-measurement controller exists, which ends the call at the next
        // check.
        bannerView.omSession = SdkState.controller?.b?.openMeasurementController?.let {
            OmSessionTracker(it.partner)
        }
        val omSession = bannerView.omSession ?: return
        val webView = bannerView.webView.webView
        val context = AdSessionContext.createHtmlAdSessionContext(omSession.partner, webView, "", "")
        // The configuration declares an HTML display creative with one-pixel impressions, native
        // impression ownership and no media-event owner.
        val session = AdSession.createAdSession(
            AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.HTML_DISPLAY,
                ImpressionType.ONE_PIXEL,
                Owner.NATIVE,
                Owner.NONE,
                false
            ),
            context
        )
        omSession.adSession = session
        // The web view is registered before the session starts.
        session?.registerAdView(webView)
        omSession.adSession?.start()
        // Events are created from the stored session; impression is reported before loaded.
        val events = AdEvents.createAdEvents(omSession.adSession)
        omSession.adEvents = events
        events?.impressionOccurred()
        omSession.adEvents?.loaded()
    }
}
