/*
 * Places a banner view inside a FrameLayout and forwards the banner's events to a Unity listener.
 * Placement is derived from a position code, dp offsets, the system bar insets and the display
 * cutout. banner and activityRef are lateinit and must be assigned before any layout call, or
 * access throws. Every listener callback is re-posted through postToMain, so the Unity listener
 * runs on uiExecutor rather than on the thread that raised the event.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.WindowInsets
import android.widget.FrameLayout
import com.drabenex.android.xmediator.unityproxy.banner.UnityBannerListener
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.toInstancesDtoArray
import com.drabenex.android.xmediator.unityproxy.dto.toPrebidResultDto
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class BannerAdContainer(
    val backgroundExecutor: Executor = MainThreadExecutor(),
    val uiExecutor: Executor = SingleThreadExecutor,
) {

    lateinit var banner: Banner
    /**
     * Weak, so the container does not keep the activity alive. If the reference is cleared, all
     * insets are treated as zero.
     */
    lateinit var activityRef: WeakReference<Activity>
    /**
     * 2 means top-left at the offsets, 1 means bottom-centre, and any other value means
     * top-centre.
     */
    var position: Int = 0
    /**
     * Offsets are in dp and are read only when position is 2. They are converted with the system
     * display density.
     */
    var offsetX: Int = 0
    var offsetY: Int = 0
    var hidden: Boolean = false
    val isDestroyed: AtomicBoolean = AtomicBoolean(false)
    internal val listenerAdapter: BannerLayoutListener = BannerLayoutListener(this)

    companion object {
        @JvmStatic
        fun postToMain(container: BannerAdContainer, action: () -> Any?) {
            // Wraps the action in DispatchRunnable3 and hands it to the container's uiExecutor.
            // Which thread runs it depends on that executor.
            container.uiExecutor.execute(DispatchRunnable3(action, 1))
        }
    }

    internal fun createLayoutParams(): FrameLayout.LayoutParams {
        var topInset: Int
        var leftInset: Int
        var bottomInset: Int
        var rightInset: Int

        // Below API 28 there is no cutout API, so all four insets stay zero.
        if (Build.VERSION.SDK_INT >= 28) {
            val insets = activityRef.get()?.let { it.window.decorView.rootWindowInsets }

            if (insets != null) {
                // On API 35 and up, each side takes the larger of the system-bar inset and the
                // status or navigation bar inset. On 28 to 34 the bars count as zero and only the
                // cutout below can raise them.
                if (Build.VERSION.SDK_INT >= 35) {
                    val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
                    val navBars = insets.getInsets(WindowInsets.Type.navigationBars())
                    val statusBars = insets.getInsets(WindowInsets.Type.statusBars())
                    topInset = Math.max(systemBars.top, statusBars.top)
                    leftInset = Math.max(systemBars.left, navBars.left)
                    bottomInset = Math.max(systemBars.bottom, navBars.bottom)
                    rightInset = Math.max(systemBars.right, navBars.right)
                } else {
                    topInset = 0
                    leftInset = 0
                    bottomInset = 0
                    rightInset = 0
                }

                // Cutout safe insets can only raise a side, never lower it. For example, a status
                // bar top of 63 and a safeInsetTop of 80 give topInset 80.
                val cutout = insets.getDisplayCutout()

                if (cutout != null) {
                    topInset = Math.max(topInset, cutout.safeInsetTop)
                    leftInset = Math.max(leftInset, cutout.safeInsetLeft)
                    bottomInset = Math.max(bottomInset, cutout.safeInsetBottom)
                    rightInset = Math.max(rightInset, cutout.safeInsetRight)
                }
            } else {
                topInset = 0
                leftInset = 0
                bottomInset = 0
                rightInset = 0
            }
        } else {
            topInset = 0
            leftInset = 0
            bottomInset = 0
            rightInset = 0
        }

        // -2 is WRAP_CONTENT for both width and height.
        val params = FrameLayout.LayoutParams(-2, -2)

        if (position == 2) {
            // TOP | LEFT, placed at the dp offsets but never inside the insets
            params.gravity = 51

            // dp to px, truncated toward zero. For example, offsetX 10 at density 2.75 gives 27.5,
            // which becomes 27.
            val pxLeft = (offsetX.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
            val pxTop = (offsetY.toFloat() * Resources.getSystem().displayMetrics.density).toInt()

            // The offset is measured from the screen edge and is not added to the inset; the
            // larger of the two wins. For example, pxTop 27 with topInset 80 gives topMargin 80,
            // so the banner never sits under the bars or cutout.
            params.leftMargin = if (pxLeft >= leftInset) pxLeft else leftInset
            params.topMargin = if (pxTop >= topInset) pxTop else topInset
            params.rightMargin = rightInset
            params.bottomMargin = bottomInset
        } else {
            // BOTTOM | CENTER_HORIZONTAL or TOP | CENTER_HORIZONTAL
            params.gravity = if (position == 1) 81 else 49

            // On API 35 and up, only the anchored edge gets its inset and the opposite vertical
            // margin is zero. Below 35, all four insets are applied.
            if (Build.VERSION.SDK_INT >= 35) {
                if (position == 1) {
                    params.bottomMargin = bottomInset
                    params.topMargin = 0
                } else {
                    params.topMargin = topInset
                    params.bottomMargin = 0
                }
                params.leftMargin = leftInset
                params.rightMargin = rightInset
            } else {
                params.topMargin = topInset
                params.leftMargin = leftInset
                params.rightMargin = rightInset
                params.bottomMargin = bottomInset
            }
        }

        return params
    }

    fun runInBackground(action: () -> Any?) {
        // Same wrapping as postToMain, but sent to backgroundExecutor.
        backgroundExecutor.execute(DispatchRunnable3(action, 1))
    }

    fun applyLayoutParams() {
        // Recomputes the insets on every call, so later changes such as rotation are picked up.
        // Assigning layoutParams touches the view, so call this on the thread that owns it.
        banner.view.layoutParams = createLayoutParams()
    }

    /**
     * Called once a show made the banner visible again: while it was hidden the layout listener
     * skipped the placement, so it is applied now.
     */
    fun notifyShown() {
        applyLayoutParams()
    }

    /**
     * Converts core SDK entities to Unity DTOs inside the posted action, so the conversion also
     * runs on uiExecutor.
     */
    inner class BannerListenerAdapter(
        @JvmField val unityListener: UnityBannerListener,
    ) : Banner.Listener {
        override fun onClicked() {
            postToMain(this@BannerAdContainer, DispatchingThunk(this, 1))
        }

        override fun onDismissed() {
            postToMain(this@BannerAdContainer, SwitchedFunction02(this, 1))
        }

        override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
            postToMain(this@BannerAdContainer) {
                // A null LoadResult is passed on as null, not as an empty DTO.
                unityListener.onFailedToLoad(error.toErrorDto(), result?.let { LoadResultDto.from(it) })
            }
        }

        override fun onFailedToShow(error: ShowError) {
            postToMain(
                this@BannerAdContainer,
                DispatchCallable2(0, this, error),
            )
        }

        override fun onImpression(impressionData: ImpressionData) {
            postToMain(this@BannerAdContainer) {
                unityListener.onImpression(ImpressionDataDto.from(impressionData))
            }
        }

        override fun onLoaded(loadResult: LoadResult) {
            // The only callback here that also hands the container itself to its action.
            postToMain(this@BannerAdContainer, NotifyLoadedAction(this@BannerAdContainer, this, loadResult))
        }

        override fun onNetworkImpression(networkImpressionData: LoadResult) {
            postToMain(this@BannerAdContainer) {
                // Sends both the instances array and the raw extras from the same LoadResult.
                unityListener.onNetworkImpression(networkImpressionData.toInstancesDtoArray(), networkImpressionData.extras)
            }
        }

        override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {
            postToMain(this@BannerAdContainer) {
                // Each prebid result is mapped one to one, so an empty result list yields an empty
                // array.
                unityListener.onPrebiddingFinished(prebiddingResults.results.map { it.toPrebidResultDto() }.toTypedArray())
            }
        }

        override fun onShowed() {
            postToMain(this@BannerAdContainer, DeferredActionSupplier(this, 1))
        }
    }
}
