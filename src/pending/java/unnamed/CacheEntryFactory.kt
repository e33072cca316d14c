/*
 * Wraps call data in a Result2. A missing timeout becomes zero, and a missing map becomes an empty
 * map.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds

val cacheEntryFactory: (Callbacks?, Map<*, *>?) -> Result2<CallData2> = { callbacks, map ->
    Result2(
        CallData2(
            timeoutMilliseconds = callbacks?.timeout ?: 0.milliseconds,
            parameters = map ?: emptyMap(),
        ),
    )
}
