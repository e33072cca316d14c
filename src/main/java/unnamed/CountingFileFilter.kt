/*
 * Accepts only regular files, incrementing the shared counter once for each file it accepts.
 */
package unnamed

import java.io.File

class CountingFileFilter(private val removed: MutableInt) : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile.also { if (it) removed.value++ }
    }
}
