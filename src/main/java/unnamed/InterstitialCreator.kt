/*
 * When invoked, it creates an interstitial for adId and stores it on the bridge. It then sets the
 * bridge's ListenerAdapter, which wraps the given Unity listener, as the interstitial's listener.
 */
package unnamed

import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener
import com.drabenex.xmediator.core.api.Interstitial

internal class InterstitialCreator(
    private val bridge: InterstitialBridge,
    private val adId: String,
    private val listener: UnityInterstitialListener,
) : () -> Unit {
    override fun invoke() {
        val interstitial = Interstitial.create(adId)
        bridge.interstitial = interstitial
        interstitial.setListener(
            bridge.ListenerAdapter(listener),
        )
    }
}
