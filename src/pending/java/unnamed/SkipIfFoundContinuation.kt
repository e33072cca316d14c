/*
 * Holds the suspended state of XmPackageHandler.skipIfFound: the stream, the pattern and the
 * resumed value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.io.bytestring.ByteString

internal class SkipIfFoundContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var mask = 0
    @JvmField var source: ReadableStream? = null
    @JvmField var pattern: ByteString? = null
    @JvmField var channel: Any? = null
    public override fun invokeSuspend(`$result`: Any?): Any? {
        this.channel = `$result`
        // The sign bit marks a resume. skipIfFound is then re-entered with null arguments, so it
        // must take its state from these fields.
        this.mask = this.mask or Int.MIN_VALUE
        return XmPackageHandler.skipIfFound(null as ReadableStream?, null as ByteString?, this as Continuation<Any?>)
    }
}
