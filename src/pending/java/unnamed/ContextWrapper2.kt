/*
 * Wraps byte channels and streams by launching a copy or forward task in GlobalScope under the
 * given context, then returns the channel of the launched coroutine. One shared instance is
 * exposed through the companion object.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

public class ContextWrapper2 public constructor() : ContextInterceptorAlias, ChannelInterceptor {

    public companion object {
        @JvmField
        public val INSTANCE: ContextWrapper2 = ContextWrapper2()
    }

    override fun intercept(channel: ByteWriteChannel, context: CoroutineContext): ByteWriteChannel {
        val pool = BufferPools.DEFAULT
        return ChannelCoroutines.launch(GlobalScope, context, WriteChannelCopyTask(channel, true, pool, null)).channel
    }

    override fun interceptRead(channel: ReadableStream, context: CoroutineContext): ReadableStream {
        // Unlike the other two methods, this one passes no buffer pool and gives an explicit
        // launch mode.
        return StreamCoroutines.launchWithMode(GlobalScope, context, 2, ReadChannelForwardTask(true, channel, null)).channel
    }

    override fun lazyIntercept(channel: ReadableStream, context: CoroutineContext): ReadableStream {
        val pool = BufferPools.DEFAULT
        return StreamCoroutines.launch(GlobalScope, context, ReadChannelCopyTask(channel, true, pool, null)).channel
    }
}
