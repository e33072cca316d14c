/*
 * Singleton that builds an AndroidHttpEngine from a CacheConfig filled in by the caller's block.
 * Any two AndroidPlatform references compare equal.
 */
package unnamed

public object AndroidPlatform {
    public fun client(block: CacheConfig.() -> Unit): AndroidHttpEngine {
        val config = CacheConfig().apply(block)
        return AndroidHttpEngine(config)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AndroidPlatform
    }

    override fun hashCode(): Int = 885084173

    override fun toString(): String = "Android"
}
