/*
 * Chooses a handler for a stream result by its subtype. Deferred and Wrapped both get a
 * DelayedRequestBody, each with its own second argument. Held gets a ResourceHolder, and Empty
 * yields null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

fun createStreamHandler(stream: StreamResult, scope: StreamScope, context: CoroutineContext): StreamResult? =
    when (stream) {
        is StreamResult.Deferred -> {
            DelayedRequestBody(stream, SwitchFunction3(stream, 3), scope, context)
        }
        is StreamResult.Held -> {
            ResourceHolder(stream, scope, context)
        }
        is StreamResult.Wrapped -> {
            DelayedRequestBody(stream, BannerShowCommand(stream, 1), scope, context)
        }
        is StreamResult.Empty -> null
        is StreamResult.Nested -> {
            // the nested source is always null here, so this fails the argument check
            createStreamHandler(null!!, scope, context)
        }
    }
