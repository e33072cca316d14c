/*
 * Gets a file path by running LoadFileCoroutine on the repository's context, then reads the whole
 * file as text, returning null when the file is missing.
 */
package unnamed

import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

suspend fun FileRepository.readFileContentsCoroutine(): String? {
    var content: String? = null
    val ioDispatcher = context as DispatcherContext
    val subject = this
    // Resolve the file path on the repository's context
    val sourcePath = CoroutineBuilders.runInContext(ioDispatcher, LoadFileCoroutine(subject, null)) as String
    try {
        val file = File(sourcePath)
        BufferedReader(FileInputStream(file).reader()).use { reader ->
            content = TextReader.readAll(reader)
        }
    } catch (ex: FileNotFoundException) {
        // Only a missing file is caught and logged; other I/O errors propagate, and use closes the
        // reader in both cases.
        HyprMXLog.e("Error reading file for path $sourcePath", ex)
    }
    return content
}
