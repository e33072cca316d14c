/*
 * Implements a placement whose ad counts as available while its name is a key in adManager. The
 * callback-style loadAd overloads launch coroutines on a main-thread scope and report through
 * HyprMXLoadAdListener. The suspend overloads wrap those same overloads and resume with the
 * listener's Boolean. showAd stores the show listener and removes the name from adManager.
 */
package unnamed

import com.hyprmx.android.sdk.core.HyprMXErrors
import com.hyprmx.android.sdk.placement.HyprMXLoadAdListener
import com.hyprmx.android.sdk.placement.HyprMXPlacementExpiryListener
import com.hyprmx.android.sdk.placement.HyprMXShowListener
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.placement.PlacementType
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class PlacementImpl(
    private var adManager: KeyValueStore2,
    private var type: PlacementType,
    private val name: String,
) : Placement, CoroutineScope {

    /**
     * MainScope uses a SupervisorJob with the main dispatcher. Launched loads therefore run on the
     * main thread, and one failing load does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    var expiryListener: HyprMXPlacementExpiryListener? = null
    var showListener: HyprMXShowListener? = null

    override fun getName() = name

    override fun getType() = type

    override fun isAdAvailable() = adManager.containsKey(name)

    /**
     * Request loading an ad for this placement instance.
     */
    override fun loadAd(listener: HyprMXLoadAdListener) {
        val loadAdListener: (Boolean) -> Unit = {
            listener.onAdLoaded(it)
        }

        // An INVALID placement reports false at once and launches nothing.
        if (type == PlacementType.INVALID) {
            HyprMXLog.e("PlacementImpl", "loadAd was called on an invalid placement!")
            loadAdListener(false)
        } else {
            launch {
                loadAdCoroutine(loadAdListener)
            }
        }
    }

    override fun setPlacementExpiryListener(listener: HyprMXPlacementExpiryListener?) {
        expiryListener = listener
    }

    override fun setType(type: PlacementType) {
        this.type = type
    }

    override fun showAd(listener: HyprMXShowListener) {
        if (type == PlacementType.INVALID) {
            HyprMXLog.e("PlacementImpl", "showAd called on an invalid placement!")

            // For an invalid placement the listener still gets the full started, display error,
            // closed sequence, with false passed to onAdClosed.
            listener.onAdStarted(this)
            listener.onAdDisplayError(this, HyprMXErrors.PLACEMENT_DOES_NOT_EXIST)
            listener.onAdClosed(this, false)
        } else {
            showListener = listener
            // Removing the name makes isAdAvailable return false until the name is added again.
            adManager.remove(name)
        }
    }

    /**
     * Unlike loadAd(listener), this overload does not check for INVALID, and it loads by
     * placementName rather than by this placement's name.
     */
    override fun loadAd(placementName: String, listener: HyprMXLoadAdListener) {
        val loadAdListener: (Boolean) -> Unit = {
            listener.onAdLoaded(it)
        }
        launch {
            loadPlacementCoroutine(placementName, loadAdListener)
        }
    }

    override suspend fun loadAd(): Boolean {
        return suspendCoroutine {
            // The listener resumes the coroutine with the loaded flag. A second call to the
            // listener would make resume throw IllegalStateException.
            loadAd(HyprMXLoadAdListener(it::resume))
        }
    }

    override suspend fun loadAd(placementName: String): Boolean {
        return suspendCoroutine {
            loadAd(placementName, HyprMXLoadAdListener(it::resume))
        }
    }
}
