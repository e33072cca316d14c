/*
 * Groups static helpers for deleting files and for checking leading byte signatures; the deletion
 * and existence checks turn any thrown Throwable into a boolean result instead of propagating it.
 */
package unnamed

import java.io.File

public object FileUtils {
    @JvmField
    public val noDecision = NotificationBuilder("NO_DECISION")

    public fun handleEvent(event: Route?, value: HttpResponse) {
        // Does nothing.
    }

    @JvmStatic
    public fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return true
        }
        return try {
            if (!existsSafely(file)) {
                return true
            }
            if (file.isDirectory) {
                // Children go first because File.delete fails on a non-empty directory; their
                // results are ignored, so a child left behind makes the final delete return false.
                file.listFiles()?.forEach { deleteRecursively(it) }
            }
            file.delete() == true
        } catch (_: Throwable) {
            false
        }
    }

    @JvmStatic
    public fun existsSafely(file: File): Boolean {
        return try {
            file.exists() == true
        } catch (_: Throwable) {
            false
        }
    }

    @JvmStatic
    public fun startsWithMagic(bytes: ByteArray, vararg magic: Int): Boolean {
        if (bytes.size < magic.size) return false
        for (index in magic.indices) {
            // Masking with 0xFF maps signed bytes onto 0..255, so byte -1 matches 255; an empty
            // magic list matches any array.
            if ((bytes[index].toInt() and 0xFF) != magic[index]) return false
        }
        return true
    }

    @JvmStatic
    public fun matchesMagicAtOffset8(bytes: ByteArray, vararg magic: Int): Boolean {
        // A magic of 4 values needs at least 12 bytes and is compared against bytes 8 to 11.
        if (bytes.size < (magic.size + 8)) return false
        for (index in magic.indices) {
            if ((bytes[index + 8].toInt() and 0xFF) != magic[index]) return false
        }
        return true
    }
}
