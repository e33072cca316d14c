/*
 * On each layout change it puts the owner's banner view back on top and, if the bounds moved, may
 * reapply the owner's layout params.
 */
package unnamed

import android.view.View
import com.weldedor.android.xmediator.unityproxy.banner.ensureIsOnTop

internal class BannerLayoutListener(
    private val owner: BannerAdContainer
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Once the owner's isDestroyed flag is set, every later layout event returns here without
        // touching the banner.
        if (owner.isDestroyed.get()) return

        owner.banner.view.ensureIsOnTop()

        // Layout params are reapplied only when the bounds moved and the banner is not hidden.
        if (left != oldLeft || right != oldRight || bottom != oldBottom || top != oldTop) {
            if (!owner.hidden) {
                owner.applyLayoutParams()
            }
        }
    }
}
