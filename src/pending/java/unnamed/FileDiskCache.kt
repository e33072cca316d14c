/*
 * Wraps a CachedSource for a cache whose directory is checked at construction, and guards access
 * with a closed flag. Both close and getDiskCache synchronize on the instance, so once close has
 * run, getDiskCache throws instead of handing out the closed source.
 */
package unnamed

import java.io.File

class FileDiskCache(
    @JvmField val diskCache: CachedSource?,
    cacheDirectory: File,
    @JvmField val listener: DiskCache.EntryListener?
) : DiskCache() {
    @JvmField
    var closed = false

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun close() {
        closed = true
        diskCache?.let { CloseUtils.closeQuietly(it) }
    }

    override fun getListener(): DiskCache.EntryListener? = listener

    @Synchronized
    override fun getDiskCache(): CachedSource {
        if (closed) throw IllegalStateException("closed")
        return diskCache!!
    }
}
