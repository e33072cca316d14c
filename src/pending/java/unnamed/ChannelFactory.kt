/*
 * Turns a FlowSource into another one for a given context, capacity and overflow strategy, by
 * default an empty context and SUSPEND.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ChannelFactory<T> : FlowSource<T>
{
    fun produceChannel(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: OverflowStrategy = OverflowStrategy.SUSPEND
    ): FlowSource<T>
}
