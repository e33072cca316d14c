/*
 * Starts an Open Measurement session for an HTML ad shown in a WebView when run. It does nothing
 * while OmidPartnerHolder.partner is null.
 */
package unnamed;

import android.webkit.WebView;

import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

public final class OmidSessionStarter implements Runnable {
    public final OmidMediaTracker session;
    public final WebView webView;

    public OmidSessionStarter(OmidMediaTracker tracker, WebView webView) {
        this.session = tracker;
        this.webView = webView;
    }

    @Override
    public final void run() {
        try {
            OmidMediaTracker tracker = this.session;
            MediaTracker mediaTracker = tracker;
            Partner partner = OmidPartnerHolder.partner;
            if (partner != null) {
                // Only start a session when none is active yet.
                if ((mediaTracker.adSession != null ? 1 : 0) == 0) {
                    CreativeType creativeType = CreativeType.HTML_DISPLAY;
                    ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                    Owner owner = Owner.NATIVE;
                    // The configuration is HTML display, counted from begin-to-render, with the
                    // native side owning both impression and media events and verification scripts
                    // not isolated.
                    AdSessionConfiguration omidPartner = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);
                    WebView webView = this.webView;
                    String str = "";
                    AdSessionContext httpCommonHeadersProvider = AdSessionContext.createHtmlAdSessionContext(partner, webView, str, str);
                    mediaTracker.startSession(omidPartner, httpCommonHeadersProvider);
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from the measurement SDK calls, is logged rather than
            // thrown out of run.
            LogRouter.logError(e);
        }
    }
}
