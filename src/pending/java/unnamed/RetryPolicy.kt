/*
 * Holds mutable retry settings with defaults: retries disabled by flags, three maximum, no-op
 * listener, coroutine delay between attempts.
 */
package unnamed

import kotlinx.coroutines.delay

class RetryPolicy {
    val retryDelay: suspend (Long) -> Unit = { delay(it) }

    var flags = ConfigFlags(allowRetry = false)

    var maxRetries = 3

    var handler = DelayHandler(DelayStrategy())

    var listener: (RetryContext, RetryAttempt) -> Unit =
        { _, _ -> }

    var state: RetryState = RetryState()
}
