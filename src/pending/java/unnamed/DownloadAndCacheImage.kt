/*
 * Downloads an image off the main thread, caches it when one comes back, and returns a Success or
 * Failure, with the URL listed in pendingUrls while the call is running.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageLoader.downloadAndCacheImage(urlString: String): Any {
    pendingUrls.add(urlString)
    try {
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            downloadImage(urlString)
        }
        // A null bitmap is never cached; it ends as a Failure with code 0.
        if (bitmap != null) {
            withContext(Dispatchers.IO) {
                cacheBitmap(urlString, bitmap)
            }
        }
        return if (bitmap != null) Success(bitmap) else Failure("Failed to download and cache image", 0, null)
    } finally {
        // Runs whether the call returns or throws, including on coroutine cancellation, so the URL
        // is removed again.
        pendingUrls.remove(urlString)
    }
}
