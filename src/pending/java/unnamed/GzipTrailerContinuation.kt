/*
 * Holds the suspended state of DeflateUtil.putGzipTrailer, which is its sink, deflater, label and
 * last result. When resumed, it calls that function again, passing only itself and null for the
 * other arguments.
 */
package unnamed

import java.util.zip.Deflater

class GzipTrailerContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0
  lateinit var sink: ByteWriteChannel
  lateinit var deflater: Deflater

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks this continuation as being resumed
    this.label = this.label or Int.MIN_VALUE
    return DeflateUtil.putGzipTrailer(null, null, null, this)
  }
}
