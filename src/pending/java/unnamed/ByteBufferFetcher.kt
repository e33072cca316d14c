/*
 * Fetches image data held in a ByteBuffer. The buffer's contents are copied into a BufferedSource
 * and then wrapped in a FileDiskCache under the app's cache directory. Factory is the entry point
 * that pairs each buffer with its loader options.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer

internal class ByteBufferFetcher(
    private val data: ByteBuffer,
    private val options: ImageLoaderConfig
) : Fetcher {

    public override suspend fun fetch(): FetchResult {
        val buffer: ByteBuffer = this.data
        val source: BufferedSource = BufferedSource()
        try {
            // If write throws, the finally block still resets the position, and the exception then
            // leaves fetch before any cache work starts.
            source.write(buffer)
        } finally {
            // Rewind so the buffer can be read again.
            (buffer as Buffer).position(0)
        }

        val context = this.options.context
        val validConfigs: Array<Bitmap.Config> = ImageUtils.validConfigs
        val cacheDirectory: File = context.cacheDir
        // The result of mkdirs is ignored, so a directory that already exists does not stop the
        // fetch.
        cacheDirectory.mkdirs()
        val diskCache = FileDiskCache(source, cacheDirectory, null)
        // The result is a RequestKey in MEMORY mode with a null string in its second argument.
        return RequestKey(diskCache, null as String?, RequestMode.MEMORY);
    }

    public class Factory : Fetcher.Factory<ByteBuffer> {
        public override fun create(data: ByteBuffer, options: ImageLoaderConfig): Fetcher {
            return ByteBufferFetcher(data, options);
        }
     }
}
