/*
 * Deferred action that, when invoked, shows the holder's rewarded ad on the given activity for the
 * placement.
 */
package unnamed

import android.app.Activity
import kotlin.jvm.functions.Function0

class RewardedShowAction(val holder: RewardedAdapter2, val activity: Activity, val placement: String) : Function0<Unit> {
    override fun invoke() {
        holder.rewarded.show(activity, placement)
    }
}
