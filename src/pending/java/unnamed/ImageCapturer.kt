/*
 * Handles one image-picking round trip. launchImageChooser opens a system chooser for openable
 * images under REQUEST_IMAGE_CAPTURE, and processActivityResult later filters on that same code
 * and passes either the returned data string or null to the callback. The ComponentStore side
 * holds no state: load returns an empty list and store discards what it is given. The companion
 * helpers are standalone. One keeps only the first builder, with a timeout applied. The other puts
 * a span on a range without stacking an identical one.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.appcompat.app.AppCompatActivity

import com.hyprmx.android.sdk.utility.HyprMXLog

class ImageCapturer : ComponentStore {
    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 1

        fun transformFirst(timeout: Long, builders: List<ChainableBuilder>): List<ChainableBuilder> {
            // Any builders after the first are dropped, so for example three builders become a
            // one-element list.
            if (builders.isEmpty()) return builders
            return listOf(builders.first().withTimeoutMillis(timeout))
        }

        fun setSingleSpan(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
            val spans = builder.getSpans(start, end, what::class.java)
            for (span in spans) {
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                val flags = builder.getSpanFlags(span)
                // A span is removed only if it covers exactly start..end with exclusive-exclusive
                // flags; overlapping or differently flagged spans of the same class stay.
                if (spanStart != start || spanEnd != end || flags != Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) continue
                builder.removeSpan(span)
            }
            builder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun load(key: ComponentKey): List<ChainableBuilder> {
        return emptyList()
    }

    override fun store(key: ComponentKey, components: List<ChainableBuilder>) {
    }

    suspend fun processActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ImageCaptureCallback
    ) {
        if (requestCode != REQUEST_IMAGE_CAPTURE) return

        HyprMXLog.d("ImageCapturer", "processActivityResult REQUEST_IMAGE_CAPTURE returned with result code $resultCode")
        // A cancelled or failed result still reaches the callback, with null, instead of returning
        // silently.
        if (resultCode != Activity.RESULT_OK) {
            callback.imageCaptured(null)
            return
        }

        try {
            val imageUri = if (data == null || data.dataString == null) null else data.dataString
            callback.imageCaptured(imageUri)
        } catch (e: Exception) {
            HyprMXLog.e("Problem processing activity result.", e)
            callback.imageCaptured(null)
        }
    }

    fun launchImageChooser(activity: AppCompatActivity) {
        val filesIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        val chooser = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, filesIntent)
            putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        }
        // The request code sent here must match the filter in processActivityResult, or the result
        // is ignored.
        activity.startActivityForResult(chooser, REQUEST_IMAGE_CAPTURE)
    }
}
