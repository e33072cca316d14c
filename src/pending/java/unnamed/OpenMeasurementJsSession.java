/*
 * Creates and starts an Open Measurement ad session for HTML content shown in a WebView. The
 * constructor stores the partner and a JSON string; startSession parses that string, builds the
 * session context and a configuration with JavaScript-defined creative and impression types, and,
 * when each step yields an object, registers the WebView and starts the session. Failures inside
 * the session-building steps are logged rather than thrown.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration;
import com.iab.omid.library.jungroup.adsession.AdSessionContext;
import com.iab.omid.library.jungroup.adsession.CreativeType;
import com.iab.omid.library.jungroup.adsession.ImpressionType;
import com.iab.omid.library.jungroup.adsession.Owner;
import com.iab.omid.library.jungroup.adsession.Partner;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenMeasurementJsSession {

    /**
     * The Partner which is used to create the AdSession
     */
    public final Partner partner;

    /**
     * A JSON string with the session parameters ("forVideo" and "customData").
     */
    public final String sessionJson;

    /**
     * Ad session which is created after calling startSession
     */
    public AdSession adSession;

    /**
     * Constructor of OpenMeasurementJsSession, which used to create the AdSession
     *
     * @param partner     The Partner of the AdSession
     * @param sessionJson A JSON string with the session parameters ("forVideo" and "customData").
     */
    public OpenMeasurementJsSession(Partner partner, String sessionJson) {
        Objects.requireNonNull(partner);
        Objects.requireNonNull(sessionJson);
        this.partner = partner;
        this.sessionJson = sessionJson;
    }

    /**
     * Start an OpenMeasurementJsSession
     *
     * @param webView The WebView where the AdSession should be registered
     */
    public final void startSession(@NonNull WebView webView) throws JSONException {
        Objects.requireNonNull(webView);

        Objects.requireNonNull(sessionJson);

        // Malformed JSON or a missing or non-boolean "forVideo" throws JSONException out of this
        // method before any session object is built.
        JSONObject sessionJsonObject = new JSONObject(sessionJson);
        boolean forVideo = sessionJsonObject.getBoolean("forVideo");
        String customData = JsonUtils3.getStringOrNull(sessionJsonObject, "customData");

        // Media events are owned by JavaScript only for video; for example {"forVideo":false}
        // leaves them at Owner.NONE.
        Owner mediaEvents = Owner.NONE;
        if (forVideo) {
            mediaEvents = Owner.JAVASCRIPT;
        }
        try {
            // The content URL argument is left null, and the custom data read above is passed
            // through unchanged.
            AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, null, customData);
            if (adSessionContext == null) {
                HyprMXLog.e("OpenMeasurementJSAdSession", "OM AdSessionContext is null.");
            } else {
                // Impressions are owned by JavaScript as well, and the final false leaves
                // verification scripts unisolated.
                AdSessionConfiguration adSessionConfiguration =
                        AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.DEFINED_BY_JAVASCRIPT,
                                ImpressionType.DEFINED_BY_JAVASCRIPT,
                                Owner.JAVASCRIPT,
                                mediaEvents,
                                false);

                if (adSessionConfiguration == null) {
                    HyprMXLog.e("OpenMeasurementJSAdSession", "OM AdSessionConfiguration is null.");
                } else {
                    adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
                    if (adSession == null) {
                        HyprMXLog.e("OpenMeasurementJSAdSession", "OM AdSession is null.");
                    }
                }
            }

        }  catch (IllegalArgumentException e) {
            HyprMXLog.e("OpenMeasurementJSAdSession", "Error creating or configuring open measurement ad session: " + e.getLocalizedMessage());
        }


        Objects.requireNonNull(webView);
        // The WebView is registered as the ad view before the session is started.
        if (adSession != null) {
            adSession.registerAdView(webView);
        }

        if (adSession != null) {
            adSession.start();
        }
    }

}
