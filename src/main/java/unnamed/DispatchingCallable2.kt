package unnamed

import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener
import com.drabenex.xmediator.core.api.Rewarded
import com.weldedor.android.xmediator.core.internal.AdSequence
import com.weldedor.android.xmediator.core.internal.InstanceValue
import com.weldedor.android.xmediator.core.internal.RuleSelector

class DispatchingCallable2(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : () -> Any? {
    /**
     * Each cast throws ClassCastException if the arguments do not match the kind. Kind 0 creates
     * the rewarded ad and attaches the Unity listener; kind 1 is RuleSelector's selected-rule
     * message; any other kind does nothing.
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
            1 ->
                RuleSelector.selectedRuleMessage(first as AdSequence, second as InstanceValue, third as InstanceValue)
            else -> Unit
        }
    }
}
