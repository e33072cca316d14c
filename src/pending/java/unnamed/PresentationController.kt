/*
 * Connects ad presentation between a script engine and Android. The object registers itself with
 * the engine, and each callback the script side invokes is passed to a coroutine launched on this
 * object's named scope. onDisplayAd parses the ad request JSON into a typed ad, attaches it
 * through the presenter, keeps the result in PresentationHelpers' shared fields and starts
 * HyprMXOfferViewerActivity. notifyAdDismissed clears those shared fields and reports the
 * dismissal back to the script.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONException
import org.json.JSONObject

class PresentationController(
    presenter: DefaultAdPresenter,
    val logger: HyprErrorReporter,
    val context: Context,
    val bridge: QuickJsEngine,
    val controller: HyprMXController?,
    scope: CoroutineScope
) : PresentationCallback, CoroutineScope {

    val presenter: AdPresenter = presenter
    
    /**
     * Names the coroutines this controller launches. coroutineContext returns this scope's
     * context, so every launch below runs in it.
     */
    val scope = scope + CoroutineName("DefaultPresentationController")

    init {
        // Registers this object with the script engine under HYPRPresentationListener, so scripts
        // can call the callbacks below.
        bridge.addInterface("HYPRPresentationListener", this)
    }
    
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    
    /**
     * Clears the shared active presentation, ad and listener before telling the script side,
     * passing the reward flag as a true or false literal.
     */
    fun notifyAdDismissed(isUserRewarded: Boolean) {
        PresentationHelpers.activePresentation = null
        PresentationHelpers.activeAd = null
        PresentationHelpers.activeAdListener = null
        val script = "HYPRPresentationController.adDismissed($isUserRewarded);"
        bridge.evaluate(script)
    }
    
    /**
     * Script callbacks like this one return at once; their work runs in a coroutine launched on
     * this controller's scope.
     */
    @RetainMethodSignature
    override fun adCanceled(placement: String) {
        launch(block = ShowClosedCoroutine(this, placement, null))
    }
    
    @RetainMethodSignature
    override fun adDisplayError(error: String, placement: String) {
        launch(block = AdDisplayErrorCoroutine(this, placement, error, null))
    }
    
    @RetainMethodSignature
    override fun adFinished(placement: String) {
        launch(block = AdFinishedCoroutine(this, placement, null, 1))
    }
    
    @RetainMethodSignature
    override fun adRewarded(placement: String, name: String, amount: Int) {
        launch(block = AdRewardedCoroutine(this, placement, name, amount, null))
    }
    
    @RetainMethodSignature
    override fun adStarted(placement: String) {
        launch(block = AdStartedCoroutine(this, placement, null, 0))
    }
    
    override fun onDisplayAd(placementName: String, requestIdentifier: String, adRequestJsonString: String) {
        val result: AdParseResult = try {
            val json = JSONObject(adRequestJsonString)
            val type = json.getString("type")
            val orientationValue = json.optString("allowed_orientation", "")
            // portrait maps to 1 and landscape to 2. Anything else, including a missing key read
            // as an empty string, maps to 3.
            val orientation = if (orientationValue == "portrait") 1 else if (orientationValue == "landscape") 2 else 3
            val userAgent = PresentationHelpers.optStringOrNull(json, "user_agent")
            val baseAd = BaseAd(type, orientation, userAgent)
            // Types other than web_traffic and mraid stay a plain BaseAd.
            var ad: Any = baseAd
            if (type == "web_traffic") {
                val header = PresentationHelpers.parseWebTrafficHeader(json.optJSONObject("web_traffic_header"))
                val footer = PresentationHelpers.parseFooter(json.optJSONObject("footer"))
                // When the footer is flagged to use the header title, it copies the title parsed
                // from web_traffic_header.
                if (footer.usesHeaderTitle) {
                    footer.title = header.title
                }
                ad = WebTrafficAd(baseAd, header, footer)
            } else if (type == "mraid") {
                ad = MraidAd(baseAd)
            }
            AdParseSuccess(ad)
        } catch (e: RuntimeException) {
            HyprMXLog.e("Exception was thrown parsing Ad: ", e)
            val message = e.message!!
            logger.reportError(4, 2, message)
            AdParseFailure("Runtime exception thrown while parsing ad", 0, e)
        } catch (e: JSONException) {
            HyprMXLog.e("Exception was thrown parsing Ad: ", e)
            val message = e.message!!
            logger.reportError(4, 2, message)
            AdParseFailure("JSON Exception thrown while parsing ad", 0, e)
        }
        
        if (result is AdParseSuccess) {
            val intent = Intent(context, HyprMXOfferViewerActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val messageBridge = MessageBridge(bridge, placementName, null)
            val ad = result.ad as PresentableAd
            val smartlookBridge = SmartlookBridge(messageBridge)
            // The presentation is attached and stored in the shared field before the viewer
            // activity starts; notifyAdDismissed clears it again.
            PresentationHelpers.activePresentation = presenter.attach(presenter, ad, this, messageBridge, smartlookBridge)
            context.startActivity(intent)
        } else if (result is AdParseFailure) {
            // A parse failure never starts the activity; it launches a failure coroutine instead.
            launch(block = AdParseFailedCoroutine(this, null))
        }
    }
    
    @RetainMethodSignature
    override fun showNoAd(placement: String) {
        launch(block = NoAdCoroutine(this, placement, null, 0))
    }
    
    @RetainMethodSignature
    override fun showRequiredInfo(requestIdentifier: String, placement: String) {
        launch(block = RequiredInfoCoroutine(this, requestIdentifier, placement, null))
    }
}
