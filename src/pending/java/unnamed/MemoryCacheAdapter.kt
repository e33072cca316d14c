package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * Adapter that implements [MemoryCacheTracker] based on [BitmapMemoryCache]
 *
 * @param bitmapMemoryCache The cache the bitmaps are stored in
 */
class MemoryCacheAdapter(
    private val bitmapMemoryCache: BitmapMemoryCache
) : MemoryCacheTracker {
    /**
     * Trimming is a no-op; eviction is left to bitmapMemoryCache.
     */
    override fun trim(level: Int) {
        // do nothing
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * Each bitmap is stored with its size from BitmapSizer, along with the caller's extras.
     */
    override fun set(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>) {
        bitmapMemoryCache.store(key, value, extras, BitmapSizer.sizeOf(value))
    }
}
