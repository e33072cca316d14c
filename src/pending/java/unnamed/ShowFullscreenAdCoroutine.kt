/*
 * Shows a fullscreen ad by running a JavaScript call with the placement identifier, and throws if
 * the presentation controller is unset.
 */
package unnamed

import com.hyprmx.android.sdk.core.HyprMXController

suspend fun HyprMXController.showFullscreenAd(request: PlacementImpl) {
    val presentationController = e
        ?: throw UninitializedPropertyAccessException("lateinit property presentationController has not been initialized")

    val identifier = request.identifier
    presentationController.jsEngine.evaluate("HYPRPresentationController.showFullscreenAd('$identifier');")
}
