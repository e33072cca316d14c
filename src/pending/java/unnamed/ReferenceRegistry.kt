/*
 * Shared state for one process: a synchronized, insertion-ordered set of live CleanupReference
 * handles and the ReferenceQueue that Resource references are registered against.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.LinkedHashSet

object ReferenceRegistry {
    @JvmField
    val liveHandles: MutableSet<CleanupReference> = Collections.synchronizedSet(
        LinkedHashSet()
    )
    @JvmField
    val referenceQueue: ReferenceQueue<Resource> = ReferenceQueue()
}
