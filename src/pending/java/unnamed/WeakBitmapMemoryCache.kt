package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/** An in-memory cache that holds weak references to [Bitmap] instances. */
class WeakBitmapMemoryCache : BitmapMemoryCache {

    var trimCounter = 0
    val cache = LinkedHashMap<MemoryCache.Key, ArrayList<Entry>>()

    @Synchronized
    override fun trim(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is numerically above RUNNING_LOW, so it has to be excluded
        // explicitly.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearEmptyReferences()
        }
    }

    @Synchronized
    override fun lookup(key: MemoryCache.Key): MemoryCache.Value? {
        val entries = cache[key] ?: return null
        // Entries are in descending priority, so the first live bitmap is the highest-priority
        // one.
        val value = entries.findBitmap()

        // Clear empty references once the call counter passes 10.
        if (trimCounter++ >= 10) clearEmptyReferences()

        return value
    }

    @Synchronized
    override fun store(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, priority: Int) {
        val entries = cache.getOrPut(key) { ArrayList() }

        val entry = Entry(
            identityHash = System.identityHashCode(bitmap),
            bitmap = WeakReference(bitmap),
            extras = extras,
            priority = priority
        )

        // Insert the entry before the first entry whose priority is not higher, keeping the list in descending order.
        run {
            entries.forEachIndexed { i, e ->
                if (priority < e.priority) return@forEachIndexed
                // The identity hash is a cheap check before dereferencing the weak reference.
                if (e.identityHash == System.identityHashCode(bitmap) &&
                    e.bitmap.get() === bitmap
                ) {
                    // If an equivalent entry is already in the cache, replace it.
                    entries[i] = entry
                } else {
                    entries.add(i, entry)
                }
                return@run
            }
            // Reached only when every entry has a higher priority, or the list is empty.
            entries += entry
        }

        // Clear empty references once the call counter passes 10.
        if (trimCounter++ >= 10) clearEmptyReferences()
    }

    @VisibleForTesting
    fun clearEmptyReferences() {
        // Resetting here means both automatic and trim-driven clears restart the count of 10
        // calls.
        trimCounter = 0
        cache.values.removeAll { entries ->
            if (entries.size <= 1) {
                entries.firstOrNull()?.bitmap?.get() == null
            } else {
                var removed = 0
                // Each removal shifts later entries left by one: for [live, dead, dead, live],
                // index 1 is read twice and both dead entries go.
                repeat(entries.size) { i -> if (entries[i - removed].bitmap.get() == null) entries.removeAt(i - removed++) }
                entries.isEmpty()
            }
        }
    }

    private fun List<Entry>.findBitmap(): MemoryCache.Value? {
        for (i in indices) {
            val entry = this[i]
            val b = entry.bitmap.get() ?: continue
            return MemoryCache.Value(b, entry.extras)
        }
        // The key stays in the cache even when every bitmap is gone, until the next clear.
        return null
    }

    @VisibleForTesting
    class Entry(
        /** The [Bitmap]'s identity hash. */
        val identityHash: Int,
        /** A weak reference to the [Bitmap]. */
        val bitmap: WeakReference<Bitmap>,
        /** Metadata associated with the [Bitmap]. */
        val extras: Map<String, Any>,
        /** The priority of the [Bitmap]; entries of a key are kept in descending order of it. */
        val priority: Int
    )

}
