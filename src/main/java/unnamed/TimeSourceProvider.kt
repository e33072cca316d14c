/*
 * Declares a single accessor that supplies a kotlin.time TimeSource.
 */
package unnamed

import kotlin.time.TimeSource

public interface TimeSourceProvider {
    public fun getTimeSource(): TimeSource
}
