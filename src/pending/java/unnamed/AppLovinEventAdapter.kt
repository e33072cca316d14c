/*
 * Serves one of two roles, chosen by the constructor. It can be a class-to-Boolean registry
 * ordered so that subclasses come before their supertypes. It can also be an AppLovin ad view
 * event listener that logs events and forwards dismissed, failed-to-show and shown callbacks to a
 * banner's show listener. The methods of each role cast target to that role's type.
 */
package unnamed

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

class AppLovinEventAdapter : AppLovinAdViewEventListener {

    // Holds either the class registry list or the banner, depending on the constructor used.
    val target: Any

    constructor() {
        target = ArrayList<Pair<Class<*>, Boolean?>>()
    }

    constructor(banner: BannerHolder) {
        this.target = banner
    }

    /**
     * If kClass is already present, its flag is replaced in place. Otherwise kClass is inserted
     * just before the first entry that is a supertype of it, or appended if there is none.
     */
    fun register(kClass: Class<*>, boolean: Boolean?) {


        val classes = target

        val items = classes as ArrayList<Pair<Class<*>, Boolean?>>
        var shouldAddToLast = true

        for ((index, pair) in items.withIndex()) {
            if (pair.first == kClass) {
                items[index] = (kClass to boolean)
                return
            }

            // Example: with [Any] registered, adding String gives [String, Any], so a later lookup
            // reaches String before Any.
            if (pair.first.isAssignableFrom(kClass)) {
                items.add(index, (kClass to boolean))
                shouldAddToLast = false
                break
            }
        }

        if (shouldAddToLast) {
            items.add((kClass to boolean))
        }
    }

    /**
     * Returns the flag of the first entry that kClass is assignable to. It returns null when no
     * entry matches or when that entry's flag is null. Because register orders subclasses first,
     * the most specific match wins.
     */
    operator fun get(kClass: Class<*>): Boolean? {

        return (target as ArrayList<Pair<Class<*>, Boolean?>>).firstOrNull {
            it.first.isAssignableFrom(kClass)
        }?.second

    }

    override fun adClosedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
        val loggerNew = XMediatorLogger
        val banner = target as BannerHolder
        loggerNew.debug(AdapterLogging.category) { "$banner: ad closed fullscreen ($ad)" }
        val showListener = banner.showListener
        if (showListener != null) {
            showListener.onDismissed()
        }

    }
    /**
     * The listener is notified before the warning is logged, and a missing listener only skips
     * that callback.
     */
    override fun adFailedToDisplay(ad: AppLovinAd, adView: AppLovinAdView, errorCode: AppLovinAdViewDisplayErrorCode) {

        val showListener = (target as BannerHolder).showListener
        if (showListener != null) {
            showListener.onFailedToShow(AdapterShowError.ShowFailed())
        }

        val loggerNew = XMediatorLogger
        loggerNew.warning(AdapterLogging.category) { "Ad failed to display: $errorCode" }

    }

    override fun adLeftApplication(ad: AppLovinAd, adView: AppLovinAdView) {
        val loggerNew = XMediatorLogger
        val banner = target as BannerHolder
        loggerNew.debug(AdapterLogging.category) { "$banner: ad left application ($ad)" }
    }

    override fun adOpenedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
        val loggerNew = XMediatorLogger
        val banner = target as BannerHolder
        loggerNew.debug(AdapterLogging.category) { "$banner: ad opened fullscreen ($ad)" }
        val showListener = banner.showListener
        showListener?.onShowed()

    }
}
