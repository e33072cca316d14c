/*
 * Forwards app-open ad events from the core AppOpen API to a Unity-facing listener, turning core
 * entities into DTOs first. ListenerBridge receives each core callback and hands the matching
 * Unity call to postToMain, so every listener call runs through mainExecutor. The bridge also
 * holds the current AppOpen and offers postToWorker for work handed to the shared worker executor.
 */
package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.android.xmediator.unityproxy.dto.toErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.toPrebidResultDto
import com.drabenex.android.xmediator.unityproxy.appopen.UnityAppOpenListener
import com.drabenex.xmediator.core.api.AppOpen
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.util.concurrent.Executor

class AppOpenBridge {
    /**
     * Each ListenerBridge call posts a lambda here, and DTO conversion happens inside that lambda,
     * so it runs when this executor runs the task, not on the thread the core called from.
     */
    private val mainExecutor: Executor = MainThreadExecutor()
    /**
     * SingleThreadExecutor is used without construction, so every bridge shares the same executor
     * object.
     */
    private val workExecutor: Executor = SingleThreadExecutor
    /**
     * Starts null; nothing in this class reads or assigns it.
     */
    var appOpen: AppOpen? = null

    fun postToMain(f: () -> Unit) {
        mainExecutor.execute { f() }
    }

    fun postToWorker(f: () -> Unit) {
        workExecutor.execute { f() }
    }

    /**
     * Inner so its methods can reach the enclosing bridge's postToMain; it must be created through
     * an AppOpenBridge instance.
     */
    inner class ListenerBridge(val unityListener: UnityAppOpenListener): AppOpen.Listener {
        override fun onImpression(data: ImpressionData) {
            postToMain { unityListener.onImpression(ImpressionDataDto.from(data)) }
        }

        override fun onPrebiddingFinished(results: PrebiddingResults) {
            // Maps the whole list to prebid DTOs in list order and passes them as an array.
            postToMain { unityListener.onPrebiddingFinished(results.results.map { it.toPrebidResultDto() }.toTypedArray()) }
        }

        override fun onLoaded(result: LoadResult) {
            postToMain { unityListener.onLoaded(LoadResultDto.from(result), result.extras) }
        }

        override fun onFailedToLoad(e: LoadError, result: LoadResult?) {
            // A missing load result stays null instead of being converted.
            postToMain { unityListener.onFailedToLoad(e.toErrorDto(), result?.let { LoadResultDto.from(it) }) }
        }

        override fun onFailedToShow(e: ShowError) {
            postToMain { unityListener.onFailedToShow(e.toDto()) }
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
