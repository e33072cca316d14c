/*
 * Downloads an image URL into a Bitmap, saves it through imageSaver and shows a message through
 * channelHelper on success and on either guard failure. The guards run first: storage permission
 * below Android Q, then URL form. Every failure returns a FailureResult with a code: 3 for no
 * permission or an unexpected exception, 0 for a bad URL, 1 for an empty decode and 2 for a failed
 * download.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserBinding.downloadPicture(context: Context, imageUrl: String) : Any {

    // Only below Android Q is WRITE_EXTERNAL_STORAGE checked; if it is denied, no request is ever
    // made.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            val message = context.getString(R.string.hyprmx_storePictureFailedToDownloadMessage)
            channelHelper.runOnMainThread(context, message)
            return FailureResult("Failed to download. No external storage permission", 3, null)
        }
    }

    // A URL is rejected only when it is neither a valid URL nor a file URL, so file URLs pass too.
    if (!URLUtil.isValidUrl(imageUrl) && !URLUtil.isFileUrl(imageUrl)) {
        val errorMessage = "Picture URI is invalid"
        HyprMXLog.e("StorePictureManagerImpl", errorMessage)
        val message = context.getString(R.string.hyprmx_storePictureFailedToDownloadMessage)
        channelHelper.runOnMainThread(context, message)
        return FailureResult(errorMessage, 0, null)
    }

    return try {
        val contextHolder = contextHolder
        val decodingCoroutine = BitmapDecodeCoroutine()
        val cacheConfig = CacheConfig()
        val response: ResultNet<Bitmap> = withContext(
            Dispatchers.IO,
            HttpRequestTask(imageUrl, cacheConfig, "GET", contextHolder, null, decodingCoroutine)
        )
        when (response) {
            is ResultNetSuccess -> {
                val bitmap = response.value
                // The bitmap counts as undecoded only when both width and height are non-positive;
                // one with a single positive side is still saved.
                if (bitmap.width <= 0 && bitmap.height <= 0) {
                    FailureResult("Picture failed to decode", 1, null)
                } else {
                    val fileName = BrowserBinding.fileNameFor(imageUrl)
                    imageSaver.saveBitmap(fileName, bitmap)
                    val message = context.getString(R.string.hyprmx_storePictureSuccessMessage, fileName)
                    channelHelper.runOnMainThread(context, message)
                    // Success carries an empty string; the saved file name appears only in the
                    // shown message.
                    SuccessResult("")
                }
            }
            is ResultNetFailure -> FailureResult("Picture failed to download", 2, null)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels rather than becoming a code 3
        // failure in the catch below.
        throw e
    } catch (e: Exception) {
        // Any other exception from the request, decoding or saving ends here as code 3.
        HyprMXLog.e("StorePictureManagerImpl", "Error making request to image url: ${e.message}")
        FailureResult("Picture failed to download", 3, null)
    }
}
