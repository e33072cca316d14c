package unnamed

import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener
import com.drabenex.xmediator.core.api.Rewarded
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RewardedAdapter {
    /**
     * Must be assigned before any listener or caller reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewarded: Rewarded

    /**
     * An inner class, so every callback can post through the enclosing adapter's runInForeground.
     */
    inner class RewardedListenerAdapter(private val unityListener: UnityRewardedListener) :
        Rewarded.Listener {

        /**
         * Each callback is queued on mainExecutor instead of calling the Unity listener directly
         * on the SDK's thread.
         */
        override fun onEarnedReward() {
            runInForeground {
                unityListener.onUnityRewardedEarnedReward()
            }
        }

        override fun onDismissed() {
            runInForeground {
                unityListener.onUnityRewardedDismissed()
            }
        }

        override fun onFailedToShow(error: ShowError) {
            runInForeground {
                unityListener.onUnityRewardedFailedToShow(error.toUnityAdError())
            }
        }

        override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
            // result may be null here, in which case the listener gets null adapters.
            runInForeground{
                unityListener.onUnityRewardedFailedToLoad(error.toUnityAdError(), result?.toUnityAdAdapters())
            }
        }

        override fun onClicked() {
            runInForeground {
                unityListener.onUnityRewardedClicked()
            }
        }

        override fun onLoaded(result: LoadResult) {
            runInForeground {
                unityListener.onUnityRewardedLoaded(result.toUnityAdAdapters())
            }
        }

        override fun onShowed() {
            runInForeground {
                unityListener.onUnityRewardedShowed()
            }
        }

        override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {
            runInForeground{
                // Encoding runs inside the queued task, so a serialization failure happens there
                // and not in this callback.
                val results = Json.encodeToString(prebiddingResults)
                unityListener.onPrebiddingFinished(results)
            }
        }

        override fun onImpression(impression: ImpressionData) {
            runInForeground{
                val impressionData = Json.encodeToString(impression)
                unityListener.onUnityImpression(impressionData)
            }
        }
    }

    private val mainExecutor: Executor = SingleThreadExecutor
    private val workExecutor: Executor = MainExecutorHolder
    /**
     * Queues block on workExecutor; callers get no result or completion signal.
     */
    fun runInBackground(block: () -> Unit) {
        workExecutor.execute(Runnable(block))
    }

    private fun runInForeground(block: () -> Unit) {
        mainExecutor.execute(Runnable(block))
    }
}
