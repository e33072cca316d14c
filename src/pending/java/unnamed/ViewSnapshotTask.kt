/*
 * Finds the largest ad view under background on the caller's context, then runs renderer.capture
 * on the renderer pool's dispatcher and returns the result.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.withContext

internal suspend fun snapshotView(controller: SuspendBitmapFunction, background: View?): Any? {
    val renderer = controller.renderer
    val adView = controller.adViewFinder.findLargestAdView(background)
    return withContext(renderer.pool.dispatcher()) {
        renderer.capture(adView)
    }
}
