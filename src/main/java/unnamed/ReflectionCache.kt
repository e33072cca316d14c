/*
 * Holds one mutable shared slot for a trio of reflected get, set and reset methods, with EMPTY
 * carrying all nulls.
 */
package unnamed

import java.lang.reflect.Method

object ReflectionCache {
    @JvmField
    var cache: ReflectedMethods? = null

    @JvmField
    val EMPTY = ReflectedMethods(null, null, null)

    class ReflectedMethods(
        @JvmField val getMethod: Method?,
        @JvmField val setMethod: Method?,
        @JvmField val resetMethod: Method?
    )
}
