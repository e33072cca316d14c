/*
 * Routes API call results and video player events to one untyped target. The network callbacks
 * resume it as a coroutine continuation, while the video callbacks treat it as a media controller.
 * The target must match whichever callbacks are actually invoked, or the cast throws
 * ClassCastException.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MediaViewCallbacks(
    @JvmField val target: Any?,
) : ApiCallback, MediaVideoView.VideoEventListener {

    /**
     * Resuming with the exception makes the suspended caller throw cause.
     */
    override fun onFailure(call: ApiCall, cause: Throwable) {
        (target as CancellableContinuation<ResponseValue>).resumeWithException(cause)
    }

    override fun onResponse(call: ApiCall, handler: ResponseValue) {
        (target as CancellableContinuation<ResponseValue>).resume(handler)
    }

    /**
     * On video failure, falls back to image media and marks the video not ready.
     */
    override fun onVideoError(mediaVideoView: MediaVideoView) {
        LogRouter.log("MediaView video is not loaded")
        val controller = target as MediaController
        controller.setMediaType(MediaType2.Image)
        controller.videoReady = false
    }

    override fun onVideoLoaded(mediaVideoView: MediaVideoView, videoUri: Uri, metadata: MediaMetadata2) {
        LogRouter.log("MediaView video is loaded")
        val controller = target as MediaController
        controller.nativeMediaData?.also {
            (it as NativeMediaDataImpl).videoUri = videoUri
        }
        controller.nativeMediaData?.also {
            (it as NativeMediaDataImpl).metadata = metadata
        }
        // Runs after both the URI and the metadata are stored, so the refresh happens with both
        // new values in place.
        controller.refreshMedia()
    }
}
