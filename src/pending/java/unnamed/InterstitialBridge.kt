package unnamed

import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener
import com.drabenex.xmediator.core.api.Interstitial
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor

class InterstitialBridge {

    private val callbackExecutor: Executor = MainExecutorHolder.get()
    private val eventExecutor: Executor = SingleThreadExecutor.get()

    var interstitial: Interstitial? = null

    /**
     * Every listener call goes through eventExecutor, so it runs there rather than on the SDK's
     * calling thread.
     */
    private fun dispatch(action: () -> Unit) {
        eventExecutor.execute { action() }
    }

    private fun post(action: () -> Unit) {
        callbackExecutor.execute { action() }
    }

    /**
     * Forwards each mediation event to the Unity listener, mapping onClicked to onClick and
     * onShowed to onDisplayed.
     */
    inner class ListenerAdapter(
        private val listener: UnityInterstitialListener
    ) : Interstitial.Listener {
        override fun onLoaded(result: LoadResult) {
            // Only a LoadResult.Success is expected here, because its dynamicPrice is read
            // directly.
            dispatch {
                listener.onLoaded(
                    dynamicPrice = (result as LoadResult.Success).dynamicPrice
                )
            }
        }

        /**
         * dynamicPrice may be null and is passed on unchanged.
         */
        override fun onFailedToLoad(error: LoadError, dynamicPrice: LoadResult?) {
            dispatch { listener.onFailedToLoad(error = error, dynamicPrice = dynamicPrice) }
        }

        override fun onPrebiddingFinished(results: PrebiddingResults) {
            dispatch { listener.onPrebiddingFinished(results = results) }
        }

        override fun onImpression(data: ImpressionData) {
            dispatch { listener.onImpression(data = data) }
        }

        override fun onClicked() {
            dispatch { listener.onClick() }
        }

        override fun onShowed() {
            dispatch { listener.onDisplayed() }
        }

        override fun onDismissed() {
            dispatch { listener.onDismissed() }
        }

        override fun onFailedToShow(error: ShowError) {
            dispatch { listener.onFailedToShow(error = error) }
        }
    }
}
