package unnamed

import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener
import com.drabenex.xmediator.core.api.Rewarded
import com.inmobi.media.rh0
import com.weldedor.android.xmediator.core.internal.hu
import com.weldedor.android.xmediator.core.internal.lv
import com.weldedor.android.xmediator.core.internal.q00
import org.xmlpull.v1.XmlPullParser

class `DispatchingCallable2`(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : () -> Any? {
    /**
     * Each cast throws ClassCastException if the arguments do not match the kind.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val adapter = first as RewardedAdapter
                val placementId = second as String
                val listener = third as UnityRewardedListener
                // The rewarded instance is stored before the listener bridge is attached to it.
                adapter.rewarded = Rewarded.create(placementId)
                adapter.rewarded.setListener(adapter.RewardedListenerAdapter(listener))
                Unit
            }
            // Any kind other than 0 or 1 takes the last branch.
            1 ->
                lv.a(first as hu, second as q00, third as q00)
            else ->
                rh0.a(first as XmlPullParser, second as rh0, third as BooleanHolder)
        }
    }
}
