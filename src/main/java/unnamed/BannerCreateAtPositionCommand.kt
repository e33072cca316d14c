/*
 * Sets up a banner at a position code: resets the holder's placement state, builds the banner for
 * the size code, attaches its view to the activity's content while it is GONE, and registers the
 * holder for root-view layout changes.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.drabenex.android.xmediator.unityproxy.banner.UnityBannerListener
import com.drabenex.xmediator.core.api.Banner
import java.lang.ref.WeakReference

/**
 * BannerProxy's create by position code: the BannerLoadTask steps with the position kept and no
 * dp offsets. Size codes as in BannerLoadTask: 0 phone, 1 tablet, 2 medium rectangle.
 */
class BannerCreateAtPositionCommand(
    private val holder: BannerAdContainer,
    private val position: Int,
    private val sizeType: Int,
    private val adUnitId: String,
    private val activity: Activity,
    private val listener: UnityBannerListener,
) : () -> Unit {
    override fun invoke() {
        // Position and zero offsets are stored before createLayoutParams is called below.
        holder.position = position
        holder.offsetX = 0
        holder.offsetY = 0
        holder.hidden = false

        // Unknown size codes fall back to phone, so sizeType 7 gives Banner.Size.Phone.
        val adSize = when (sizeType) {
            0 -> Banner.Size.Phone
            1 -> Banner.Size.Tablet
            2 -> Banner.Size.Mrec
            else -> Banner.Size.Phone
        }
        val banner = Banner.create(adUnitId, adSize)
        banner.listener = holder.BannerListenerAdapter(listener)
        banner.view.visibility = View.GONE

        holder.banner = banner
        holder.activityRef = WeakReference(activity)
        // Reads holder.banner, so the banner must be stored on the holder first.
        activity.addContentView(holder.banner.view, holder.createLayoutParams())
        activity.window.decorView.rootView.addOnLayoutChangeListener(holder.listenerAdapter)
    }
}
