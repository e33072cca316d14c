/*
 * Describes a disk cache that gives out snapshots and editors by key. Its builder sizes the cache
 * from the filesystem that holds its directory, then creates a RealDiskCache.
 */
package unnamed

import android.os.StatFs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DiskCache {

    val fileSystem: FileSystem

    @Throws(IOException::class)
    fun get(key: String): RealDiskCache.CacheSnapshot?

    @Throws(IOException::class)
    fun edit(key: String): RealDiskCache.CacheEditor?

    interface Snapshot : Closeable {

        val metadata: Path

        val data: Path

        @Throws(IOException::class)
        fun edit(): RealDiskCache.CacheEditor?
    }

    class Builder {

        val fileSystem: SystemFileSystem = FileSystem.SYSTEM
        val maxSizePercent: Double = 0.02
        val minSize: Long = 10L * 1024 * 1024
        val maxSize: Long = 250L * 1024 * 1024
        var directory: Path? = null
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * Only directory can be set. Without it, the failure goes to Checks.fail and build returns
         * null.
         */
        fun build(): RealDiskCache? {
            val directory = directory ?: run {
                Checks.fail("directory == null")
                return null
            }
            val maxSize = if (maxSizePercent > 0) {
                try {
                    val statFs = StatFs(directory.toFile().absolutePath)
                    // Uses the total filesystem size, block count times block size. For example,
                    // 2% of 64 GiB is about 1.28 GiB, which is clamped to 250 MiB. 2% of 256 MiB
                    // is about 5 MiB, which is raised to 10 MiB.
                    val available = maxSizePercent * statFs.blockCountLong * statFs.blockSizeLong
                    available.toLong().coerceIn(minSize, this.maxSize)
                } catch (e: Exception) {
                    // If the size can't be read, the cache falls back to the 10 MiB minimum.
                    minSize
                }
            } else {
                0L
            }
            return RealDiskCache(maxSize, fileSystem, directory, dispatcher)
        }
    }
}
