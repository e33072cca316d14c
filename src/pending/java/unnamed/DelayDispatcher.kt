/*
 * Dispatcher base that hands timed blocks to ko1.a instead of scheduling them itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class DelayDispatcher : i84(), tv1 {
    override fun m0(timeMillis: Long, block: k97, context: CoroutineContext): kz1 {
        return ko1.a.m0(timeMillis, block, context)
    }
}
