/*
 * Relays events from a core Rewarded ad to a UnityRewardedListener, converting core entities to
 * DTOs on the way. Each callback in RewardedListenerAdapter wraps its forwarding call in a task
 * and queues it on mainExecutor through runInForeground. The listener is therefore called from
 * that executor, not from the thread that raised the event. runInBackground instead queues
 * caller-supplied work on workExecutor. The rewarded property is lateinit, so reading it before it
 * is assigned throws UninitializedPropertyAccessException.
 */
package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.android.xmediator.unityproxy.dto.toErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.toPrebidResultDto
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener
import com.drabenex.xmediator.core.api.Rewarded
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor

class RewardedAdapter {
    lateinit var rewarded: Rewarded

    /**
     * It is declared inner so each callback can call the outer adapter's private runInForeground,
     * which means every instance keeps a reference to its RewardedAdapter.
     */
    inner class RewardedListenerAdapter(val unityListener: UnityRewardedListener) :
        Rewarded.Listener {

        override fun onEarnedReward() {
            runInForeground {
                unityListener.onEarnedReward()
            }
        }

        override fun onDismissed() {
            runInForeground {
                unityListener.onDismissed()
            }
        }

        override fun onFailedToShow(error: ShowError) {
            runInForeground {
                unityListener.onFailedToShow(error.toDto())
            }
        }

        override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
            // result may be null here, in which case the listener gets a null result.
            runInForeground{
                unityListener.onFailedToLoad(error.toErrorDto(), result?.let { LoadResultDto.from(it) })
            }
        }

        override fun onClicked() {
            runInForeground {
                unityListener.onClicked()
            }
        }

        /**
         * The extras of the result are handed to the listener as they are, next to the converted
         * DTO.
         */
        override fun onLoaded(result: LoadResult) {
            runInForeground {
                unityListener.onLoaded(LoadResultDto.from(result), result.extras)
            }
        }

        override fun onShowed() {
            runInForeground {
                unityListener.onShowed()
            }
        }

        override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {
            runInForeground{
                // Conversion runs inside the queued task, not in this callback.
                unityListener.onPrebiddingFinished(prebiddingResults.results.map { it.toPrebidResultDto() }.toTypedArray())
            }
        }

        override fun onImpression(impression: ImpressionData) {
            runInForeground{
                unityListener.onImpression(ImpressionDataDto.from(impression))
            }
        }
    }

    private val mainExecutor: Executor = SingleThreadExecutor
    private val workExecutor: Executor = MainThreadExecutor()
    /**
     * This is a public entry point; Runnable(block) turns the Kotlin lambda into a Runnable by SAM
     * conversion before queuing it on workExecutor.
     */
    fun runInBackground(block: () -> Unit) {
        workExecutor.execute(Runnable(block))
    }

    /**
     * It is private, so only the listener adapter's callbacks queue work on mainExecutor.
     */
    private fun runInForeground(block: () -> Unit) {
        mainExecutor.execute(Runnable(block))
    }
}
