/*
 * Packs a receiver and two arguments into a no-argument function. Invoking it picks a call by
 * serviceMethod and casts the stored Any values to the types that call needs.
 */
package unnamed

import android.app.Activity
import com.drabenex.xmediator.core.api.AppOpen
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.AdRepositoryInspectorAdapter

internal class ActionThunk(
    private val receiver: Any,
    private val serviceMethod: Int,
    private val arg0: Any,
    private val arg1: Any
) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke(): Unit = when (serviceMethod) {
    // Code 0 calls show on the bridge's appOpen with the activity and string. Any other code goes
    // to the adapter's static e with the config and view holder. A receiver or argument of the
    // wrong type fails with ClassCastException.
    0 -> (receiver as AppOpenBridge).appOpen.show(arg0 as Activity, arg1 as String)
    else -> AdRepositoryInspectorAdapter.e(
        receiver as AdRepositoryInspectorAdapter,
        arg0 as ConfigInfo,
        arg1 as AdRepositoryInspectorAdapter.SectionViewHolder
    )
}
}
