/*
 * Loads a Uri and SessionKey on the IO dispatcher, then reports the result to the callback on the
 * main dispatcher. A missing pair leads to onRequest. run blocks its thread until the coroutine
 * finishes.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UriLoader(
    context: Context,
    val lock: Any,
    val provider: ContentFetcher,
    val callback: CmpSource,
    val label: String
): Runnable {
    val dispatchers: DispatcherProvider = DispatcherProvider.DEFAULT
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.mainDispatcher)
    /**
     * The context is held weakly, so fetch may receive null once it has been collected.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)

    interface CmpSource{
        fun onRequest(caller: UriLoader)
        fun onUriLoaded(caller: UriLoader, uri: Uri, key: SessionKey)
    }

    override fun run() {
        val done = CountDownLatch(1)
        val job = scope.launch {
            val result: Pair<Uri, SessionKey>? = withContext(dispatchers.ioDispatcher) {
                loadUri().getOrNull()
            }

            // getOrNull turns both a thrown failure and a null pair into null, and both cases go
            // to onRequest.
            result?.let {
                withContext(dispatchers.mainDispatcher) { callback.onUriLoaded(this@UriLoader, it.first, it.second) }
            } ?: withContext(dispatchers.mainDispatcher) { callback.onRequest(this@UriLoader) }
        }

        // The latch is released however the job ends: completion, failure or cancellation.
        job.invokeOnCompletion {
            done.countDown()
        }

        // Blocks the calling thread until the loading coroutine has finished
        try {
            done.await()
        } catch (e: InterruptedException) {
            // On interrupt, the job is cancelled and the thread's interrupt flag is set again for
            // callers.
            job.cancel()
            Thread.currentThread().interrupt()
        }
    }

    suspend fun loadUri(): Result<Pair<Uri, SessionKey>?> = withContext(dispatchers.ioDispatcher) {
        // runCatching places any exception from fetch in the Result instead of throwing it.
        runCatching { provider.fetch(contextRef.get(), lock, label) }
    }
}
