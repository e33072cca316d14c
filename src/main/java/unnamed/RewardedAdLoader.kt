/*
 * Loads and shows one MAX rewarded ad, with a companion map recording which loader owns each ad
 * unit's shared MaxRewardedAd. requestAd claims ownership, wires a RewardedAdListener behind an ad
 * quality monitor and starts the load. isReady and destroy consult the same map, so a displaced
 * loader reports not ready and leaves the shared ad alone.
 */
package unnamed

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * One MAX rewarded ad for the mediation. MAX keeps one MaxRewardedAd per ad unit, so the loader
 * that loads last owns it until its ad is hidden or fails; only the owner can be ready.
 */
class RewardedAdLoader(
    @JvmField val adUnitId: String,
    @JvmField val tag: String,
    private val localExtras: Map<String, Any>,
    private val disableAutoRetries: Boolean,
    private val extraParameters: Map<String, String>,
) {
    @JvmField val key: String = adUnitId
    @JvmField var loadListener: MaxLoadCallback? = null
    @JvmField var showListener: AdapterShowListener? = null
    @JvmField var rewardListener: RewardListener? = null
    @JvmField var reloadCallback: ((MaxAd) -> Unit)? = null
    @JvmField val expirationHolder = ExpirationHolder()
    private var rewardedAd: MaxRewardedAd? = null
    private var adQualityMonitor: AdQualityAdMonitor? = null

    fun describe() = "bid id:  $adUnitId ad type: Rewarded"

    fun requestAd(callback: MaxLoadCallback) {
        loadListener = callback
        // Replaces any earlier owner of this ad unit; that loader then fails isReady, and its
        // destroy leaves the ad alone.
        owners[key] = this
        // The listener reaches this loader through the holder: strongly under the hard-reference
        // toggle, otherwise weakly, so a dropped loader can be collected.
        val holder = if (AdUtils.hardReferenceEnabled) {
            WeakLoadableHolder(null, this)
        } else {
            WeakLoadableHolder(WeakReference(this), null)
        }
        val listener = RewardedAdListener(holder, key)
        // The instance is shared per ad unit, so the listeners set below replace any earlier
        // loader's listeners.
        val ad = MaxRewardedAd.getInstance(adUnitId)
        rewardedAd = ad
        val monitor = AdQualityServiceProvider.service.monitor(
            AdQualityAdInfo(ad, adUnitId, AdType.REWARDED, AdQualityMediation.MAX)
        )
        adQualityMonitor = monitor
        // The monitor's result is cast back to MaxRewardedAdListener; anything else throws
        // ClassCastException.
        ad.setListener(monitor.start(listener, listener) as MaxRewardedAdListener)
        ad.setRevenueListener(listener)
        if (AdUtils.adExpirationListener) {
            ad.setExpirationListener(listener)
        }
        if (disableAutoRetries) {
            XMediatorLogger.debug(Category(tag)) { describe() + " - Disabling auto retry" }
            ad.setExtraParameter("disable_auto_retries", "true")
        }
        // These are applied after the auto-retry switch, so an entry with that same name is set
        // again after it.
        extraParameters.forEach { (name, value) -> ad.setExtraParameter(name, value) }
        localExtras.forEach { (name, value) -> ad.setLocalExtraParameter(name, value) }
        // Loading starts only after every listener and parameter above is in place.
        ad.loadAd()
    }

    /**
     * Needs both ownership and MAX readiness; before requestAd or after destroy, rewardedAd is
     * null, so this is false.
     */
    fun isReady(): Boolean = owners[key] === this && rewardedAd?.isReady == true

    /**
     * Shows only while ad quality allows it; otherwise the show listener gets Blocked.
     */
    fun showAd(activity: Activity, placement: String?) {
        val ad = rewardedAd
        // A null monitor, before any requestAd or after destroy, also counts as blocked.
        if (adQualityMonitor?.canShow() != true) {
            showListener?.onFailedToShow(AdapterShowError.Blocked("Blocked by AdQuality"))
            return
        }
        if (placement != null) ad?.showAd(placement, activity) else ad?.showAd(activity)
    }

    /**
     * The shared ad is detached and destroyed only while no other loader took its ad unit over.
     */
    fun destroy() {
        // Release comes first. With loaders A then B on one unit, A's release leaves B as owner,
        // so A skips the teardown below.
        release(key, this)
        if (AdUtils.fullscreenDestroyFix && owners[key] == null) {
            rewardedAd?.setListener(null)
            rewardedAd?.setRevenueListener(null)
            rewardedAd?.setExpirationListener(null)
            rewardedAd?.destroy()
        }
        loadListener = null
        showListener = null
        rewardListener = null
        reloadCallback = null
        // Clears the expiration listener; an expiry still pending stays in the holder.
        expirationHolder.setListener(null)
        adQualityMonitor = null
        rewardedAd = null
    }

    companion object {
        private val owners = ConcurrentHashMap<String, RewardedAdLoader>()

        /** The loader gives up its ad unit's ad, unless another loader took it over already. */
        fun release(key: String, loader: RewardedAdLoader) {
            owners.remove(key, loader)
        }
    }
}
