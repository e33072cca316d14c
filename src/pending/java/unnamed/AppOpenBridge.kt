package unnamed

import com.drabenex.android.xmediator.unityproxy.appopen.UnityAppOpenListener
import com.drabenex.xmediator.core.api.AppOpen
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor

/**
 * Relays AppOpen callbacks to the Unity listener through the main executor, not on the calling
 * thread.
 */
class AppOpenBridge {
    private val mainExecutor: Executor = MainExecutorHolder
    private val workExecutor: Executor = SingleThreadExecutor
    /**
     * Stays null until the caller assigns it.
     */
    var appOpen: AppOpen? = null

    private fun postToMain(f: () -> Unit) {
        mainExecutor.execute { f() }
    }

    /**
     * Queues the work on SingleThreadExecutor instead of running it inline.
     */
    fun postToWorker(f: () -> Unit) {
        workExecutor.execute { f() }
    }

    /**
     * Each callback passes its arguments unchanged and returns before the Unity listener runs.
     */
    inner class ListenerBridge(val unityListener: UnityAppOpenListener): AppOpen.Listener {
        override fun onImpression(data: ImpressionData) {
            postToMain { unityListener.onImpression(data) }
        }

        override fun onPrebiddingFinished(results: PrebiddingResults) {
            postToMain { unityListener.onPrebiddingFinished(results) }
        }

        override fun onLoaded(result: LoadResult) {
            postToMain { unityListener.onLoaded(result) }
        }

        override fun onFailedToLoad(e: LoadError, result: LoadResult?) {
            postToMain { unityListener.onFailedToLoad(e, result) }
        }

        override fun onFailedToShow(e: ShowError) {
            postToMain { unityListener.onFailedToShow(e) }
        }

        override fun onDismissed() {
            postToMain { unityListener.onDismissed() }
        }

        override fun onClicked() {
            postToMain { unityListener.onClicked() }
        }

        override fun onShowed() {
            postToMain { unityListener.onShowed() }
        }
    }
}
