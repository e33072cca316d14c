/*
 * Holds three helpers: a rotation code for an activity's display, a letter-or-non-ASCII test for
 * strings, and encoding a character range to bytes.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.Display
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

fun getDisplayRotation(activity: Activity): Int {
    val display: Display?
    if (Build.VERSION.SDK_INT >= 30) {
        display = activity.display
    } else {
        val windowManager = activity.windowManager
        @Suppress("DEPRECATION")
        display = windowManager.defaultDisplay
    }
    if (display != null) {
        // Rotation 1 (90°) maps to 2, 3 (270°) to 3, and 0, 2 or anything else to 1; 0 is returned
        // only when no display was found.
        return when (display.rotation) {
            1 -> {
                2
            }

            0, 2 -> {
                1
            }

            3 -> {
                3
            }

            else -> {
                1
            }
        }
    }
    return 0
}

fun containsLetterOrNonAscii(s: String): Boolean {
    for (i in 0 until s.length) {
        val charAt = s[i]
        // Returns true at the first letter or any char with code 128 or above; an empty string
        // gives false.
        if (charAt.code < 128 && !Character.isLetter(charAt)) {
        } else {
            return true
        }
    }
    return false
}

fun encodeToBytes(
    encoder: CharsetEncoder,
    sequence: CharSequence,
    i: Int,
    i1: Int
): ByteArray {
    if (sequence is String) {
        val bytes =
            (if (i == 0 && i1 == sequence.length) sequence else sequence.substring(
                i,
                i1
            )).toByteArray(encoder.charset())
        return bytes
    }
    // Non-String input goes through the encoder; the buffer's array is returned uncopied only when
    // it starts at offset 0 and holds exactly the remaining bytes.
    val buffer = encoder.encode(CharBuffer.wrap(sequence as CharSequence, i, i1))
    val hasArray = buffer.hasArray()
    var bs: ByteArray? = null
    if (hasArray && buffer.arrayOffset() == 0) {
        val bs1 = buffer.array()
        if (bs1.size == buffer.remaining()) {
            bs = bs1
        }
    }
    if (bs == null) {
        val bs1 = ByteArray(buffer.remaining())
        buffer[bs1]
        return bs1
    }
    return bs
}

fun getCharsetName(charset: Charset): String {
    return charset.name()
}
