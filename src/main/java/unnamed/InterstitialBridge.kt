/*
 * Relays interstitial ad events from the mediation SDK to a Unity-side listener. ListenerAdapter
 * receives each callback and converts its payload to a DTO. It hands each call to dispatch, which
 * runs it on the event executor rather than on the caller's thread. post offers a separate route
 * onto the main-thread executor. The interstitial field is plain mutable state that the shown
 * methods do not read.
 */
package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.android.xmediator.unityproxy.dto.toErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.toPrebidResultDto
import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener
import com.drabenex.xmediator.core.api.Interstitial
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor

class InterstitialBridge {

    /**
     * Used only by post.
     */
    private val callbackExecutor: Executor = MainThreadExecutor()
    /**
     * Every ListenerAdapter event goes through this executor via dispatch.
     */
    private val eventExecutor: Executor = SingleThreadExecutor

    var interstitial: Interstitial? = null

    /**
     * Conversion to DTOs happens inside the action, so it runs on the event executor, not the
     * mediation callback thread.
     */
    private fun dispatch(action: () -> Unit) {
        eventExecutor.execute { action() }
    }

    fun post(action: () -> Unit) {
        callbackExecutor.execute { action() }
    }

    /**
     * Forwards each mediation event to the Unity listener, converted to its DTO.
     */
    inner class ListenerAdapter(
        val listener: UnityInterstitialListener
    ) : Interstitial.Listener {
        /**
         * The extras of result are passed unconverted alongside the DTO.
         */
        override fun onLoaded(result: LoadResult) {
            dispatch {
                listener.onLoaded(LoadResultDto.from(result), result.extras)
            }
        }

        /**
         * result may be null and is passed on as null.
         */
        override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
            dispatch { listener.onFailedToLoad(error.toErrorDto(), result?.let { LoadResultDto.from(it) }) }
        }

        override fun onPrebiddingFinished(results: PrebiddingResults) {
            // Prebid results are converted one by one and passed as an array in their list order;
            // an empty list gives an empty array.
            dispatch { listener.onPrebiddingFinished(results.results.map { it.toPrebidResultDto() }.toTypedArray()) }
        }

        override fun onImpression(data: ImpressionData) {
            dispatch { listener.onImpression(ImpressionDataDto.from(data)) }
        }

        override fun onClicked() {
            dispatch { listener.onClicked() }
        }

        override fun onShowed() {
            dispatch { listener.onShowed() }
        }

        override fun onDismissed() {
            dispatch { listener.onDismissed() }
        }

        override fun onFailedToShow(error: ShowError) {
            dispatch { listener.onFailedToShow(error.toDto()) }
        }
    }
}
