/*
 * Exposes static entry points for Unity that create, place, show, hide and load mediation banners
 * by placement id. Except isReady and createAdaptiveSize, the public calls post their work through
 * mainThreadExecutor, so they return before the banner exists or moves. Creating a banner stores
 * the activity weakly, asks the SDK for the view and adds it hidden to the activity's content.
 * Later calls look the view up again by placement id and replace its layout params, built from
 * integer size and position codes plus the window's safe insets.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import com.drabenex.xmediator.core.api.Banner
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import kotlin.math.max
import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

object BannerAdsProxy {

    /**
     * Integer codes sent from Unity; mapToBannerSize turns any unknown size code into the phone
     * size.
     */
    private const val SIZE_PHONE = 0
    private const val SIZE_TABLET = 1
    private const val SIZE_MREC = 2
    private const val POSITION_TOP = 0
    private const val POSITION_BOTTOM = 1

    /**
     * Set by every create variant and read by getSafeInsets, so on API 28 and up a create call
     * must run before setPosition or a positioned show, or the lateinit read throws.
     */
    private lateinit var activityRef: WeakReference<Activity>
    private var mainThreadExecutor: Executor = MainThreadExecutor()
    /**
     * Passed to each BannerAdsBackgroundListener so that Unity callbacks run through this executor
     * instead of the SDK's thread.
     */
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        size: Int,
        position: Int,
    ) {
        runAsyncOnMainThread {
            // The activity is stored before attachBanner runs because attachBanner builds layout
            // params through getSafeInsets, which reads this reference.
            activityRef = WeakReference(activity)
            val bannerSize: Banner.Size = mapToBannerSize(size)
            XMediatorAds.banner.create(placementId, bannerSize)
            attachBanner(activity, placementId, position)
        }
    }

    /**
     * Runs on the caller's thread and only computes a size; a negative maxDpWidth is passed to
     * Adaptive.create as null, e.g. -1 gives null while 0 and 320 pass through unchanged.
     */
    @JvmStatic
    fun createAdaptiveSize(
        activity: Activity,
        maxDpWidth: Int
    ): Banner.Size {
        val calculatedMax = if (maxDpWidth >= 0) maxDpWidth else null
        return Banner.Size.Adaptive.create(activity, calculatedMax)
    }

    @JvmStatic
    fun createAdaptive(
        activity: Activity,
        placementId: String,
        maxDPWidth: Int,
        position: Int,
    ) {
        runAsyncOnMainThread {
            activityRef = WeakReference(activity)
            val calculatedMax = if (maxDPWidth >= 0) maxDPWidth else null
            val adaptiveSize = Banner.Size.Adaptive.create(activity, calculatedMax)
            XMediatorAds.banner.create(placementId, adaptiveSize)
            attachBanner(activity, placementId, position)
        }
    }

    /**
     * Keeps the view GONE until show is called, and adds it to the content only when it has no
     * parent, so a repeated create for one placement neither adds it twice nor registers another
     * layout listener.
     */
    private fun attachBanner(
        activity: Activity,
        placementId: String,
        position: Int
    ) {
        val bannerView = XMediatorAds.banner.getView(placementId)
        if (bannerView != null) {
            bannerView.visibility = View.GONE
            if (bannerView.parent == null) {
                activity.addContentView(bannerView, getLayoutParams(position))
                val rootView = activity.window.decorView.rootView
                rootView.addOnLayoutChangeListener(
                    BannerOnTopHierarchyLayoutChangeListener(bannerView)
                )
            }
        }
    }

    /**
     * Same as the position-based overload, but anchors the view at an x, y offset in dp through
     * getLayoutParamsCustom.
     */
    private fun attachBanner(
        activity: Activity,
        placementId: String,
        x: Int,
        y: Int
    ) {
        val bannerView = XMediatorAds.banner.getView(placementId)
        if (bannerView != null) {
            bannerView.visibility = View.GONE
            if (bannerView.parent == null) {
                activity.addContentView(bannerView, getLayoutParamsCustom(x, y))
                val rootView = activity.window.decorView.rootView
                rootView.addOnLayoutChangeListener(
                    BannerOnTopHierarchyLayoutChangeListener(bannerView)
                )
            }
        }
    }

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        size: Int,
        x: Int,
        y: Int,
    ) {
        runAsyncOnMainThread {
            activityRef = WeakReference(activity)
            val bannerSize: Banner.Size = mapToBannerSize(size)
            XMediatorAds.banner.create(placementId, bannerSize)
            attachBanner(activity, placementId, x, y)
        }
    }

    @JvmStatic
    fun createAdaptive(
        activity: Activity,
        placementId: String,
        maxDPWidth: Int,
        x: Int,
        y: Int,
    ) {
        runAsyncOnMainThread {
            activityRef = WeakReference(activity)
            val calculatedMax = if (maxDPWidth >= 0) maxDPWidth else null
            val adaptiveSize = Banner.Size.Adaptive.create(activity, calculatedMax)
            XMediatorAds.banner.create(placementId, adaptiveSize)
            attachBanner(activity, placementId, x, y)
        }
    }

    @JvmStatic
    fun show(placementId: String) {
        runAsyncOnMainThread { makeBannerVisible(placementId) }
    }

    @JvmStatic
    fun show(placementId: String, position: Int) {
        runAsyncOnMainThread {
            // setPosition posts its own task, so makeBannerVisible runs first and the new layout
            // params land in a later main-thread task; setPosition also sets VISIBLE itself.
            setPosition(placementId, position)
            makeBannerVisible(placementId)
        }
    }

    @JvmStatic
    fun show(placementId: String, x: Int, y: Int) {
        runAsyncOnMainThread {
            setPosition(placementId, x, y)
            makeBannerVisible(placementId)
        }
    }

    @JvmStatic
    fun isReady(placementId: String): Boolean {
        // Unlike the other calls, this runs synchronously on the caller's thread and returns the
        // SDK's answer directly.
        return XMediatorAds.banner.isReady(placementId)
    }

    @JvmStatic
    fun hide(placementId: String) {
        runAsyncOnMainThread {
            val bannerView = XMediatorAds.banner.getView(placementId)
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space; an unknown
            // placement is ignored.
            bannerView?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setPosition(placementId: String, position: Int) {
        runAsyncOnMainThread {
            val bannerView = XMediatorAds.banner.getView(placementId)
            if (bannerView != null) {
                // Replacing the layout params also makes the banner visible, so repositioning
                // reveals a hidden banner.
                bannerView.layoutParams = getLayoutParams(position)
                bannerView.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun setPosition(placementId: String, x: Int, y: Int) {
        runAsyncOnMainThread {
            val bannerView = XMediatorAds.banner.getView(placementId)
            if (bannerView != null) {
                bannerView.layoutParams = getLayoutParamsCustom(x, y)
                bannerView.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun setAdSpace(placementId: String, adSpace: String?) {
        runAsyncOnMainThread { XMediatorAds.banner.setAdSpace(placementId, adSpace) }
    }

    @JvmStatic
    fun load(placementId: String) {
        runAsyncOnMainThread { XMediatorAds.banner.load(placementId) }
    }

    @JvmStatic
    fun addListener(listener: UnityBannerAdsListener) {
        runAsyncOnMainThread {
            XMediatorAds.banner.addListener(BannerAdsBackgroundListener(listener, backgroundThreadExecutor))
        }
    }

    private fun makeBannerVisible(placementId: String) {
        val bannerView = XMediatorAds.banner.getView(placementId)
        bannerView?.visibility = View.VISIBLE
    }

    private fun runAsyncOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute { block() }
    }

    /**
     * Places the banner's top-left corner at x, y dp, raised to at least the safe left and top
     * insets, while the right and bottom margins carry the remaining insets. For example, at
     * density 2.75 with a 24 px top inset and no left inset, x 10 and y 0 give leftMargin 27 and
     * topMargin 24.
     */
    private fun getLayoutParamsCustom(x: Int, y: Int): FrameLayout.LayoutParams {
        val safeInsets = getSafeInsets()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT

        val xPx = x.toPx().toInt()
        val yPx = y.toPx().toInt()

        layoutParams.leftMargin = if (xPx < safeInsets.left) safeInsets.left else xPx
        layoutParams.topMargin = if (yPx < safeInsets.top) safeInsets.top else yPx
        layoutParams.rightMargin = safeInsets.right
        layoutParams.bottomMargin = safeInsets.bottom

        return layoutParams
    }

    private fun getLayoutParams(position: Int): FrameLayout.LayoutParams {
        val safeInsets = getSafeInsets()

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Only POSITION_BOTTOM anchors to the bottom; 0 and any unknown code go to the top center.
        layoutParams.gravity = when (position) {
            POSITION_BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            else -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        // From API 35 only the anchored edge gets its inset, e.g. bottom with insets top 80 and
        // bottom 48 gives bottomMargin 48 and topMargin 0; earlier versions set all four margins
        // from the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (position == POSITION_BOTTOM) {
                layoutParams.bottomMargin = safeInsets.bottom
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = safeInsets.top
                layoutParams.bottomMargin = 0
            }
            layoutParams.leftMargin = safeInsets.left
            layoutParams.rightMargin = safeInsets.right
        } else {
            layoutParams.topMargin = safeInsets.top
            layoutParams.leftMargin = safeInsets.left
            layoutParams.rightMargin = safeInsets.right
            layoutParams.bottomMargin = safeInsets.bottom
        }

        return layoutParams
    }

    /**
     * Returns zero insets below API 28, when no activity is held, or when the decor view has no
     * root insets yet. On API 35 each side takes the larger of the system-bar value and the
     * status- or navigation-bar value, and on API 28 and up the display cutout's safe insets can
     * raise any side further.
     */
    private fun getSafeInsets(): Insets {
        val safeInsets = Insets()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activity = activityRef.get()
            if (activity != null) {
                val rootWindowInsetsCompat = activity.window.decorView.rootWindowInsets
                if (rootWindowInsetsCompat != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        val systemInsets = rootWindowInsetsCompat.getInsets(WindowInsets.Type.systemBars())
                        val navigationInsets =
                            rootWindowInsetsCompat.getInsets(WindowInsets.Type.navigationBars())
                        val statusInsets = rootWindowInsetsCompat.getInsets(WindowInsets.Type.statusBars())
                        safeInsets.top = max(systemInsets.top, statusInsets.top)
                        safeInsets.left = max(systemInsets.left, navigationInsets.left)
                        safeInsets.bottom = max(systemInsets.bottom, navigationInsets.bottom)
                        safeInsets.right = max(systemInsets.right, navigationInsets.right)
                    }
                    val displayCutout = rootWindowInsetsCompat.displayCutout
                    if (displayCutout != null) {
                        safeInsets.top = max(safeInsets.top, displayCutout.safeInsetTop)
                        safeInsets.left = max(safeInsets.left, displayCutout.safeInsetLeft)
                        safeInsets.bottom = max(safeInsets.bottom, displayCutout.safeInsetBottom)
                        safeInsets.right = max(safeInsets.right, displayCutout.safeInsetRight)
                    }
                }
            }
        }
        return safeInsets
    }

    /**
     * Converts dp to px with the system display density rather than the activity's resources;
     * callers truncate the result to Int.
     */
    private fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density

    /**
     * Mutable pixel values filled in place by getSafeInsets; every side starts at zero.
     */
    data class Insets(
        var top: Int = 0, var bottom: Int = 0, var left: Int = 0, var right: Int = 0
    )

    private fun mapToBannerSize(size: Int): Banner.Size {
        return when (size) {
            SIZE_PHONE -> Banner.Size.Phone
            SIZE_TABLET -> Banner.Size.Tablet
            SIZE_MREC -> Banner.Size.Mrec
            else -> Banner.Size.Phone
        }
    }
}
