/*
 * Combines a strong and a weak cache behind Coil's MemoryCache: reads fall back from strong to
 * weak, writes go to the strong one, and trims reach both with the same level.
 */
package unnamed

import coil.memory.MemoryCache

internal class CombinedMemoryCache(
    private val strongCache: MemoryCacheTracker,
    private val weakCache: BitmapMemoryCache
) : MemoryCache {
    override fun trimMemory(level: Int) {
        strongCache.trim(level)
        weakCache.trim(level)
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        // A strong-cache hit wins; the weak cache is consulted only on a miss.
        return strongCache.get(key) ?: weakCache.lookup(key)
    }

    // Stores copies of the key and value extras in the strong cache only.
    override fun set(key: MemoryCache.Key, value: MemoryCache.Value) {
        val keyWithoutRequest = MemoryCache.Key(key.key, key.extras.toImmutableMap())
        val bitmap = value.bitmap
        val extras = value.extras.toImmutableMap()

        strongCache.set(keyWithoutRequest, bitmap, extras)
    }
}
