/*
 * Passes the current handle to ClientCleanupBlock on MainDispatcherHolder.dispatcher through
 * runInContext; a null handle skips the call.
 */
package unnamed

public suspend fun ClientHolder.clientCleanupCoroutine()
{
    (handle.get() as ClientHandle?)?.apply {
        val dispatcher = Dispatchers2.defaultDispatcher
        CoroutineBuilders.runInContext(MainDispatcherHolder.dispatcher, ClientCleanupBlock(this, null))
    }
}
