/*
 * Suspending Banner extension that first reports a Loading viewer event. It then resolves an ad
 * provider from the optional custom properties and hands the result to a further call.
 */
package unnamed

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent

suspend fun Banner.loadContent(extras: CustomProperties?) {
    l.a(
        l.g,
        null,
        ViewerEvent.Type.Loading,
        l.e.build()
    )
    val adResult = resolveAdProvider(extras)
    a(adResult)
}
