/*
 * Unparks the execution thread when o runs on any other thread; a call from that thread itself
 * does nothing.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadParkingContext<T>(
    context: CoroutineContext,
    val execution: Thread,
    val loading: vb5?
) : p54<T>(context, true) {
    override fun o(state: Any?) {
        val currentThread = Thread.currentThread()
        if (currentThread != execution) {
            LockSupport.unpark(execution)
        }
    }
}
