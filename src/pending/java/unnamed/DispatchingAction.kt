/*
 * Packs one of five actions into a single function object. An integer type picks the action, and
 * the untyped target and argument are cast when it is invoked.
 */
package unnamed

import android.app.Activity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.xmediator.core.internal.fd
import com.weldedor.android.xmediator.core.internal.fr
import com.weldedor.android.xmediator.core.internal.hs
import com.weldedor.android.xmediator.core.internal.k
import com.weldedor.android.xmediator.core.internal.up0

class DispatchingAction(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // A target or argument of the wrong class for its type throws ClassCastException only
        // here, at invoke time. Any type other than 0 to 3 falls to the last branch.
        return when (type) {
            0 -> {
                val holder = target as InterstitialHolder
                val activity = argument as Activity
                holder.interstitial.show(activity)
                // Unit is returned explicitly so that every branch yields a value for the Any?
                // result.
                Unit
            }
            1 -> LoomitDebuggingSuiteActivity.a(target as LoomitDebuggingSuiteActivity, argument as ForcedABTestUI)
            2 -> fr.a(target as fr, argument as up0)
            3 -> hs.a(target as Function1<*, *>, argument as hs)
            else -> k.b(target as fd, argument as k)
        }
    }
}
