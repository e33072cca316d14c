/*
 * Stores the suspended channel, buffer, result and label for readIntoBuffer; each resume saves the
 * result and re-enters readIntoBuffer.
 */
package unnamed

import java.nio.ByteBuffer

internal class ReadAvailableContinuation2(
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  public lateinit var channel: ReadableStream

  public lateinit var buffer: ByteBuffer

  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(`$result`: Any?): Any? {
    result = `$result`
    // ORs in the sign bit, and the lower label bits stay.
    label = label or
        (Int.MIN_VALUE)
    return readIntoBuffer(null, null, this)
  }
}
