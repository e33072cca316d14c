/*
 * Creates a banner ad and attaches it, hidden, to the activity's content when invoked as a
 * no-argument function. It first writes placement values onto the shared holder. It then builds
 * the banner with a listener adapter and stores the banner and a weak activity reference on the
 * holder. Last, it adds the view and a root layout-change listener.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.drabenex.android.xmediator.unityproxy.banner.UnityBannerListener
import com.drabenex.xmediator.core.api.Banner
import java.lang.ref.WeakReference

class BannerLoadTask(
    private val holder: BannerAdContainer,
    private val slot: Int,
    private val width: Int,
    private val sizeType: Int,
    private val adUnitId: String,
    private val activity: Activity,
    private val listener: UnityBannerListener,
) : () -> Unit {
    override fun invoke() {
        holder.position = 2
        holder.offsetX = slot
        holder.offsetY = width
        holder.hidden = false

        // 0 = phone, 1 = tablet, 2 = medium rectangle
        val adSize = when (sizeType) {
            0 -> Banner.Size.Phone
            1 -> Banner.Size.Tablet
            2 -> Banner.Size.Mrec
            else -> Banner.Size.Phone
        }
        // Any sizeType outside 0..2 has already fallen back to Phone; for example, 5 yields
        // Banner.Size.Phone.
        val banner = Banner.create(adUnitId, adSize)
        banner.listener = holder.BannerListenerAdapter(listener)
        banner.view.visibility = View.GONE

        // Must be set before addContentView, which reads the view back through holder.banner.
        holder.banner = banner
        holder.activityRef = WeakReference(activity)
        activity.addContentView(holder.banner.view, holder.createLayoutParams())
        activity.window.decorView.rootView.addOnLayoutChangeListener(holder.listenerAdapter)
    }
}
