package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds the [COROUTINE_SUSPENDED] marker that a suspending call returns when it suspends.
 */
internal object SuspendMarker {

    /**
     * Compare a suspending call's result with this to detect suspension.
     */
    val COROUTINE_SUSPENDED_MARKER
        get() = COROUTINE_SUSPENDED
}
