/*
 * Fetches a URL with GET on the IO dispatcher and decodes the body into a bitmap. Failed requests,
 * non-2xx codes and bodies that don't decode are retried until a bitmap is returned or the
 * attempts run out; null means every try failed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageCacheManager.fetchBitmap(url: String): Bitmap? {
    HyprMXLog.d("ImageCacheManager", "---fetchBitmap($url)")

    // Because the loop condition pre-decrements, attempts = 3 makes three requests, while attempts
    // of 0 or 1 still makes exactly one.
    var numberOfTries = attempts
    var bitmap: Bitmap? = null

    do {
        val connection = bitmapConnectionProvider
        // Decodes the response body into a bitmap
        val parser: suspend (InputStream) -> Bitmap? = { stream -> BitmapFactory.decodeStream(stream) }
        val options = RequestOptions()

        when (val result = withContext(Dispatchers.IO) { connection.request(url, options, "GET", null, parser) }) {
            is HttpSuccess -> {
                val responseCode = result.code
                // A non-2xx code skips to the loop condition with bitmap still null, so another
                // try follows if any remain.
                if (responseCode !in 200..299) {
                    HyprMXLog.e("ImageCacheManager", "error fetching bitmap $url")
                    continue
                }
                // BitmapFactory.decodeStream returns null for data it can't decode, so a 2xx
                // response with bad image data also leads to a retry.
                bitmap = result.body as Bitmap?
            }
            else -> {
                HyprMXLog.e("ImageCacheManager", "error fetching bitmap $url")
            }
        }
    } while (--numberOfTries > 0 && bitmap == null)

    return bitmap
}
