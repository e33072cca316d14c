/*
 * Declares a contract to look up, store and trim bitmaps keyed by Coil's MemoryCache.Key, each
 * stored with extras and a size.
 */
package unnamed

import android.graphics.Bitmap

import coil.memory.MemoryCache

internal interface BitmapMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
    fun trimMemory(level: Int)
}
