/*
 * Holds readPacket's channel, buffer and remaining count across suspensions. Each resume stores
 * the result, sets the label's high bit and calls readPacket again with itself.
 */
package unnamed

import kotlinx.io.Buffer

class ReadPacketContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var channel: ReadChannel? = null
    var buffer: Buffer? = null
    var remaining: Int = 0
    var result: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return readPacket(null, 0, this)
    }
}
