/*
 * Passes each overridden Timeout call through to a replaceable delegate and returns the delegate's
 * result, so deadline and timeout state live in the delegate. Reassigning delegate redirects later
 * calls without replacing this wrapper.
 */
package unnamed

import java.io.IOException

class ForwardingTimeout(var delegate: Timeout) : Timeout() {
    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    override fun clearTimeout(): Timeout = delegate.clearTimeout()

    override fun timeoutNanos(): Long = delegate.timeoutNanos()

    override fun deadline(deadlineNanoTime: Long): Timeout = delegate.deadline(deadlineNanoTime)

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()

    override fun timeout(timeout: Long): Timeout {
        return delegate.timeout(timeout)
    }
}
