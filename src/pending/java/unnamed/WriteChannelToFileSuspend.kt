package unnamed

import java.io.File
import java.io.RandomAccessFile
import kotlin.io.use

/**
 * Write contents of the [ChunkHolder] to a file
 *
 * If a file with the same [file] already exists, it will be overwritten.
 *
 * @param file the destination file
 */
suspend fun ChunkHolder.writeChannelToFileSuspend(file: File) {
    RandomAccessFile(file, "rw").use { raf: RandomAccessFile ->
        val channel = raf.channel
        val bytesCopied = stream.readFromChannelLimited(channel, Long.MAX_VALUE)
        // Trims bytes left from a longer existing file, because "rw" mode does not truncate.
        raf.setLength(bytesCopied)
    }
}
