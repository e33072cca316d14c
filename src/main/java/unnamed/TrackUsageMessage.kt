/*
 * Supplies, when invoked, a log message naming the given file.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda

class TrackUsageMessage(private val file: File) : Lambda<String>(0),
    kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "Track usage for " + file.name
    }
}
