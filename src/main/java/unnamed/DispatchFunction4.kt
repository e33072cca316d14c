package unnamed

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.weldedor.android.xmediator.core.internal.AppEventTrackerGuard

/**
 * Runs one fixed action chosen by id. The target must have the type its branch casts to, or a
 * ClassCastException is thrown.
 */
class DispatchFunction4(val target: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            1 -> {
                // Detaches and destroys the banner only once
                val holder = target as BannerAdContainer
                // After the first run the flag is set, so later invocations return without
                // touching the banner again.
                val destroyed = holder.isDestroyed
                if (destroyed.get()) {
                    Unit
                } else {
                    val view = holder.banner.view
                    (view.parent as? ViewGroup)?.removeView(view)
                    // If the activity was already collected, the listener removal is skipped.
                    holder.activityRef.get()?.window?.decorView?.removeOnLayoutChangeListener(holder.listenerAdapter)
                    destroyed.set(true)
                    holder.banner.destroy()
                    Unit
                }
            }
            12 -> AppEventTrackerGuard.describeUntrackedEvent(target as AppEvent)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
